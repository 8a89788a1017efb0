/*
 * Koin definition function that hands Koin the NetworkRequestLogger held in LoggingContext.userLog
 * instead of building one.
 */
package app.di2

import app.di.factory.LoggingContext
import app.logging2.NetworkRequestLogger

/**
 * Provides the single NetworkRequestLogger instance held by LoggingContext
 */
class DeviceRepositoryProvider : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, NetworkRequestLogger> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): NetworkRequestLogger {
        // Neither scope nor params is used, because the logger comes from outside the Koin graph.
        return LoggingContext.userLog.value
    }
}
