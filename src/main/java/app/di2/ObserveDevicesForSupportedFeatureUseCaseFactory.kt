/*
 * Builds ObserveDevicesForSupportedFeatureUseCase for Koin from seven collaborators in the calling
 * scope: five repositories, a FeatureRepository and an ObserveDeviceTagIdUseCase. That last
 * dependency is itself a use case, so resolving this one can set off a second definition.
 * ObserveDeviceTagIdUseCaseFactory in this package builds such a use case from a CoreRepository
 * and a SettingsLoader.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase
import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDevicesForSupportedFeatureUseCase
import devices.DeviceListRepository
import app.featurerepository.FeatureRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.ClusterTypeRepository
import app.device.repository.CoreRepository
import app.device.repository.DeviceImageRepository
import app.device.repository.DeviceNameRepository

/**
 * Stateless Koin definition function, so every invocation resolves all seven dependencies again.
 */
class ObserveDevicesForSupportedFeatureUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDevicesForSupportedFeatureUseCase> {
    /**
     * Lookups happen strictly left to right. The first one that throws, or returns the wrong type
     * and fails its cast, stops the call, and the later dependencies are not requested. Adding or
     * removing a constructor parameter means editing this argument list in the same position.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): ObserveDevicesForSupportedFeatureUseCase {
        // Only DeviceListRepository goes through ClassReferenceHelper with parameters. The other six are
        // resolved by class with a null qualifier, including ObserveDeviceTagIdUseCase, so that
        // use case must be registered in the same container. The argument order must match the
        // constructor.
        return ObserveDevicesForSupportedFeatureUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    DeviceListRepository::class.java
                ), null
            ) as DeviceListRepository,
            scope.get(FeatureRepository::class, null) as FeatureRepository,
            scope.get(CoreRepository::class, null) as CoreRepository,
            scope.get(DeviceImageRepository::class, null) as DeviceImageRepository,
            scope.get(DeviceNameRepository::class, null) as DeviceNameRepository,
            scope.get(ClusterTypeRepository::class, null) as ClusterTypeRepository,
            scope.get(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        )
    }
}
