/*
 * Builds ObserveDeviceTagIdUseCase for Koin from a CoreRepository and a SettingsLoader found in
 * the scope passed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.device.ObserveDeviceTagIdUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.CoreRepository
import app.settings.SettingsLoader

/**
 * Has Koin's definition function type and holds no fields.
 */
class ObserveDeviceTagIdUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveDeviceTagIdUseCase> {
    /**
     * Each invocation constructs a separate use case. Arguments are evaluated in order, so
     * SettingsLoader is requested only after the CoreRepository lookup succeeds.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ObserveDeviceTagIdUseCase {
        // CoreRepository is resolved with parameters, SettingsLoader by class with a null qualifier, in
        // constructor order.
        return ObserveDeviceTagIdUseCase(
            scope.get(
                ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", CoreRepository::class.java),
                null
            ) as CoreRepository,
            scope.get(SettingsLoader::class, null) as SettingsLoader
        )
    }
}
