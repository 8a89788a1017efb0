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
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDeviceTagIdUseCase> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ObserveDeviceTagIdUseCase {
        // CoreRepository is resolved with p2, SettingsLoader by class with a null qualifier, in
        // constructor order.
        return ObserveDeviceTagIdUseCase(
            p1.get(
                ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", CoreRepository::class.java),
                null
            ) as CoreRepository,
            p1.get(SettingsLoader::class, null) as SettingsLoader
        )
    }
}
