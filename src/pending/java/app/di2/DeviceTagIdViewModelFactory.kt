/*
 * Koin definition function that assembles a ConnectionCheckInteractor from three scope lookups:
 * the repository port, the event source and the tag-id use case. All three are resolved in that
 * order before construction, and parameters are ignored.
 */
package app.di2

import connection.ConnectionCheckInteractor
import app.device.repository.DeviceRepositoryPort
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase
import events.EventSource

/**
 * Factory for creating ConnectionCheckInteractor instances
 * Dependencies: DeviceRepositoryPort, EventSource, ObserveDeviceTagIdUseCase
 */
class DeviceTagIdViewModelFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ConnectionCheckInteractor> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ConnectionCheckInteractor {
        val deviceRepositoryPort = scope.get(DeviceRepositoryPort::class, null) as DeviceRepositoryPort
        val eventSource = scope.get(EventSource::class, null) as EventSource
        // This is the same unqualified ObserveDeviceTagIdUseCase lookup that the image and name
        // use case factories use.
        val tagRepository = scope.get(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        // The argument order follows the constructor: port, then event source, then tag-id use
        // case.
        return ConnectionCheckInteractor(deviceRepositoryPort, eventSource, tagRepository)
    }
}
