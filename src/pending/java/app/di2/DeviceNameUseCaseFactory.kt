package app.di2

import app.device.repository.DeviceNameRepository
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase

/**
 * Factory for creating ObserveDeviceNameUseCase instances
 * Dependencies: ObserveDeviceTagIdUseCase, DeviceNameRepository
 */
class DeviceNameUseCaseFactory : Function2<xn.a_2, un.a_2, ObserveDeviceNameUseCase> {
    /**
     * The tag-id use case is resolved first and passed first to the constructor; the device name
     * repository follows.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ObserveDeviceNameUseCase {
        // The DeviceImageUseCaseFactory resolves this same binding, so both use cases observe
        // through whatever instance the scope provides.
        val observeDeviceTagIdUseCase = scope.b(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        val deviceNameRepository = scope.b(DeviceNameRepository::class, null) as DeviceNameRepository
        return ObserveDeviceNameUseCase(observeDeviceTagIdUseCase, deviceNameRepository)
    }
}
