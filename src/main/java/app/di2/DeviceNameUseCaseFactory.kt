/*
 * Koin definition function that assembles an ObserveDeviceNameUseCase from the scope's tag-id use
 * case and DeviceNameRepository. It follows the same pattern as DeviceImageUseCaseFactory, with
 * the name repository in place of the image one, and parameters are ignored.
 */
package app.di2

import app.device.repository.DeviceNameRepository
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceNameUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase

/**
 * Factory for creating ObserveDeviceNameUseCase instances
 * Dependencies: ObserveDeviceTagIdUseCase, DeviceNameRepository
 */
class DeviceNameUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDeviceNameUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ObserveDeviceNameUseCase {
        // This is the same unqualified ObserveDeviceTagIdUseCase lookup that the image and
        // connection-check factories use.
        val observeDeviceTagIdUseCase = scope.get(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        val deviceNameRepository = scope.get(DeviceNameRepository::class, null) as DeviceNameRepository
        // The tag-id use case comes first, matching the constructor.
        return ObserveDeviceNameUseCase(observeDeviceTagIdUseCase, deviceNameRepository)
    }
}
