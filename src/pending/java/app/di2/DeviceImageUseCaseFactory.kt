package app.di2

import app.device.repository.DeviceImageRepository
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase

/**
 * Factory for creating ObserveDeviceImageUseCase instances
 * Dependencies: ObserveDeviceTagIdUseCase, DeviceImageRepository
 */
class DeviceImageUseCaseFactory : Function2<xn.a_2, un.a_2, ObserveDeviceImageUseCase> {
    /**
     * The tag-id use case is resolved first and passed first to the constructor; the image
     * repository follows.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ObserveDeviceImageUseCase {
        // This is the ObserveDeviceTagIdUseCase binding also resolved by DeviceNameUseCaseFactory.
        val observeDeviceTagIdUseCase = scope.b(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        val deviceImageRepository = scope.b(DeviceImageRepository::class, null) as DeviceImageRepository
        return ObserveDeviceImageUseCase(observeDeviceTagIdUseCase, deviceImageRepository)
    }
}
