package app.di2

import connection.ConnectionCheckInteractor
import app.device.repository.DeviceRepositoryPort
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase
import events.EventSource

/**
 * Factory for creating ConnectionCheckInteractor instances
 * Dependencies: DeviceRepositoryPort, EventSource, ObserveDeviceTagIdUseCase
 */
class DeviceTagIdViewModelFactory : Function2<xn.a_2, un.a_2, ConnectionCheckInteractor> {
    /**
     * Three dependencies are resolved from the scope without a qualifier, and the parameters are
     * never read.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ConnectionCheckInteractor {
        val deviceRepositoryPort = scope.b(DeviceRepositoryPort::class, null) as DeviceRepositoryPort
        val eventSource = scope.b(EventSource::class, null) as EventSource
        // This is the ObserveDeviceTagIdUseCase binding, passed to the constructor in third
        // position.
        val tagRepository = scope.b(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        return ConnectionCheckInteractor(deviceRepositoryPort, eventSource, tagRepository)
    }
}
