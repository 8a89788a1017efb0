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
    Function2<xn.a_2, un.a_2, ObserveDevicesForSupportedFeatureUseCase> {
    override fun invoke(
        p1: xn.a_2,
        p2: un.a_2
    ): ObserveDevicesForSupportedFeatureUseCase {
        // Only DeviceListRepository goes through ClassReferenceHelper with p2. The other six are
        // resolved by class with a null qualifier, including ObserveDeviceTagIdUseCase, so that
        // use case must be registered in the same container. The argument order must match the
        // constructor.
        return ObserveDevicesForSupportedFeatureUseCase(
            p1.b(
                ClassReferenceHelper.classReference(
                    p1,
                    "\$this\$factory",
                    p2,
                    "it",
                    DeviceListRepository::class.java
                ), null
            ) as DeviceListRepository,
            p1.b(FeatureRepository::class, null) as FeatureRepository,
            p1.b(CoreRepository::class, null) as CoreRepository,
            p1.b(DeviceImageRepository::class, null) as DeviceImageRepository,
            p1.b(DeviceNameRepository::class, null) as DeviceNameRepository,
            p1.b(ClusterTypeRepository::class, null) as ClusterTypeRepository,
            p1.b(ObserveDeviceTagIdUseCase::class, null) as ObserveDeviceTagIdUseCase
        )
    }
}
