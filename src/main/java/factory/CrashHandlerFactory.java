/*
 * Each invoke builds a new CrashHandler from LoggingContext.logger as read at call time.
 */
package factory;

import app.logging2.CrashHandler;

import app.di.factory.LoggingContext;
import kotlin.jvm.functions.Function0;

public final class CrashHandlerFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new CrashHandler(LoggingContext.logger);
    }
}
