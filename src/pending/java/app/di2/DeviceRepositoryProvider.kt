package app.di2

import app.di.factory.LoggingContext
import app.logging2.NetworkRequestLogger

/**
 * Provides the single NetworkRequestLogger instance held by LoggingContext
 */
class DeviceRepositoryProvider : Function2<xn.a_2, un.a_2, NetworkRequestLogger> {
    /**
     * The scope and parameters are unused, and each call returns the one logger held lazily by
     * LoggingContext.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): NetworkRequestLogger {
        return LoggingContext.userLog.value
    }
}
