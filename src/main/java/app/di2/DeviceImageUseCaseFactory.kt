/*
 * Koin definition function that assembles an ObserveDeviceImageUseCase from two scope lookups, the
 * tag-id use case and then the image repository. Both are resolved before construction, and the
 * parameters holder is ignored.
 */
package app.di2

import app.device.repository.DeviceImageRepository
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceImageUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase

/**
 * Factory for creating ObserveDeviceImageUseCase instances
 * Dependencies: ObserveDeviceTagIdUseCase, DeviceImageRepository
 */
class DeviceImageUseCaseFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDeviceImageUseCase> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ObserveDeviceImageUseCase {
        // The tag-id use case is itself resolved through Koin, so its own definition must be
        // reachable from this scope.
        val observeDeviceTagIdUseCase = scope.get(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        val deviceImageRepository = scope.get(DeviceImageRepository::class, null) as DeviceImageRepository
        // The argument order matches the constructor, with the tag-id use case first and the
        // repository second.
        return ObserveDeviceImageUseCase(observeDeviceTagIdUseCase, deviceImageRepository)
    }
}
