/*
 * Each invoke builds a new ActivityLifecycleLogger from LoggingContext.logger as it stands at call
 * time.
 */
package factory;

import app.logging2.ActivityLifecycleLogger;

import app.di.factory.LoggingContext;
import kotlin.jvm.functions.Function0;

public final class ActivityLifecycleLoggerFactory implements Function0 {

    @Override
    public final Object invoke() {
        return new ActivityLifecycleLogger(LoggingContext.logger);
    }
}
