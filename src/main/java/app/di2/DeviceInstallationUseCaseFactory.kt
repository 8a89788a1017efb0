package app.di2

import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

/**
 * Produces ObserveEnrichedDevicesUseCase even though the class name says
 * DeviceInstallationUseCase.
 */
class DeviceInstallationUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase {
        // Argument order must match the constructor: device list first, then image and name
        // repositories. Only the first lookup uses p2.
        return de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    DeviceListRepository::class.java
                ), null
            ) as DeviceListRepository,
            p1.get(DeviceImageRepository::class, null) as DeviceImageRepository,
            p1.get(DeviceNameRepository::class, null) as DeviceNameRepository
        )
    }
}
