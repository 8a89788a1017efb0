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
 * Factory for ObserveDevicesForSupportedFeatureUseCase, which needs seven dependencies.
 */
class ObserveDevicesForSupportedFeatureUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDevicesForSupportedFeatureUseCase> {
    override fun invoke(
        p1: org.koin.core.scope.Scope,
        p2: org.koin.core.parameter.ParametersHolder
    ): ObserveDevicesForSupportedFeatureUseCase {
        // Only DeviceListRepository goes through ClassReferenceHelper with p2. The other six are
        // resolved by class with a null qualifier, including ObserveDeviceTagIdUseCase, so that
        // use case must be registered in the same container. The argument order must match the
        // constructor.
        return ObserveDevicesForSupportedFeatureUseCase(
            p1.get(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    DeviceListRepository::class.java
                ), null
            ) as DeviceListRepository,
            p1.get(FeatureRepository::class, null) as FeatureRepository,
            p1.get(CoreRepository::class, null) as CoreRepository,
            p1.get(DeviceImageRepository::class, null) as DeviceImageRepository,
            p1.get(DeviceNameRepository::class, null) as DeviceNameRepository,
            p1.get(ClusterTypeRepository::class, null) as ClusterTypeRepository,
            p1.get(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        )
    }
}
