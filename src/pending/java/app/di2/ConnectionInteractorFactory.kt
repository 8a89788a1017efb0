/*
 * Koin definition lambda that builds TryPeriodicReconnectDeviceConnectionUseCase, passing the
 * scope's unqualified ConnectionManager as connectionRepository; the parameters holder is ignored.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import app.device.repository.ConnectionManager

val ConnectionInteractorFactory: (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any = { scope, _ ->
    TryPeriodicReconnectDeviceConnectionUseCase(connectionRepository = scope.get(ConnectionManager::class, null) as ConnectionManager)
}
