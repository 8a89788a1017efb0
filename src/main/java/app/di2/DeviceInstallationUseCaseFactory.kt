/*
 * Assembles an ObserveEnrichedDevicesUseCase for Koin from three repositories pulled out of the
 * scope passed in: device list, device image and device name. Each invocation yields a separate
 * use case instance.
 */
package app.di2

import devices.DeviceListRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

/**
 * Implements the scope-and-parameters function that Koin expects of a definition. The class has no
 * fields, so its result depends only on what the scope resolves.
 */
class DeviceInstallationUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase> {
    /**
     * Lookups run left to right. If the DeviceListRepository lookup throws, the image and name
     * repositories are never requested. A wrong type from any lookup ends the call with
     * ClassCastException.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase {
        // Argument order must match the constructor: device list first, then image and name
        // repositories. Only the first lookup uses parameters.
        return de.telnevio.domain.device_installation_universe.interactor.device.ObserveEnrichedDevicesUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    DeviceListRepository::class.java
                ), null
            ) as DeviceListRepository,
            scope.get(DeviceImageRepository::class, null) as DeviceImageRepository,
            scope.get(DeviceNameRepository::class, null) as DeviceNameRepository
        )
    }
}
