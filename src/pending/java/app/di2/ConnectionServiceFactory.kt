/*
 * Builds a new ConnectionService around the ConnectionMonitor resolved from the Koin scope each
 * time it runs; the call throws if no ConnectionMonitor is registered.
 */
package app.di2

import connectionstate.ConnectionService
import kotlin.jvm.functions.Function2
import connectivity.ConnectionMonitor

class ConnectionServiceFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, Any> {
    override fun invoke(
        koinScope: org.koin.core.scope.Scope,
        parametersHolder: org.koin.core.parameter.ParametersHolder,
    ) = ConnectionService(
        connectionMonitor = koinScope.get(ConnectionMonitor::class, null) as ConnectionMonitor,
    )
}
