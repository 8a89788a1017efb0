package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.CoreRepository
import app.settings.SettingsLoader

/**
 * Factory for ObserveDeviceTagIdUseCase; ObserveDevicesForSupportedFeatureUseCaseFactory resolves
 * this use case as one of its dependencies.
 */
class ObserveDeviceTagIdUseCaseFactory() :
    Function2<xn.a_2, un.a_2, ObserveDeviceTagIdUseCase> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ObserveDeviceTagIdUseCase {
        // CoreRepository is resolved with p2, SettingsLoader by class with a null qualifier, in
        // constructor order.
        return ObserveDeviceTagIdUseCase(
            p1.b(
                ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", CoreRepository::class.java),
                null
            ) as CoreRepository,
            p1.b(SettingsLoader::class, null) as SettingsLoader
        )
    }
}
