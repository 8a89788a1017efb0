/*
 * Each invoke builds a new NetworkRequestLogger from LoggingContext.logger as it stands at call
 * time.
 */
package factory;

import app.logging2.NetworkRequestLogger;

import app.di.factory.LoggingContext;
import kotlin.jvm.functions.Function0;

public final class NetworkRequestLoggerFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new NetworkRequestLogger(LoggingContext.logger);
    }
}
