package app.di2

import de.telnevio.domain.device_installation_universe.interactor.connection.TryPeriodicReconnectDeviceConnectionUseCase
import app.device.repository.ConnectionManager

/**
 * Builds the periodic reconnect use case on the ConnectionManager resolved from the scope; the
 * cast throws if the binding has another type.
 */
val ConnectionInteractorFactory: (xn.a_2, un.a_2) -> Any = { scope, _ ->
    TryPeriodicReconnectDeviceConnectionUseCase(connectionRepository = scope.b(ConnectionManager::class, null) as ConnectionManager)
}
