package app.di2

import app.device.repository.ConnectionManager
import de.telnevio.domain.device_installation_universe.interactor.connection.InterruptDeviceConnectionAwaitCommissioningPossibleUseCase
import monitor.ConnectionMonitor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin definition that needs both the ConnectionManager and the ConnectionMonitor from the scope
 * to build the interrupt-connection use case; a missing definition for either makes the get call
 * throw.
 */
class ConnectionUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val connectionManager = scope.get<ConnectionManager>(ConnectionManager::class, null)
        val connectionMonitor = scope.get<ConnectionMonitor>(ConnectionMonitor::class, null)
        return InterruptDeviceConnectionAwaitCommissioningPossibleUseCase(connectionManager, connectionMonitor)
    }
}
