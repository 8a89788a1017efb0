package app.di2

import connectionstate.ConnectionService
import kotlin.jvm.functions.Function2
import connectivity.ConnectionMonitor

/**
 * Each call creates a ConnectionService around the ConnectionMonitor resolved from the scope.
 */
class ConnectionServiceFactory : Function2<xn.a_2, un.a_2, Any> {
    override fun invoke(
        koinScope: xn.a_2,
        parametersHolder: un.a_2,
    ) = ConnectionService(
        connectionMonitor = koinScope.b(ConnectionMonitor::class, null) as ConnectionMonitor,
    )
}
