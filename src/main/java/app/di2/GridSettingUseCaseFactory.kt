/*
 * Builds SetGridSettingConfigurationUseCase for Koin from a GridSettingRepository and an
 * AfciRepository found in the calling scope.
 */
package app.di2

import afci.AfciRepository
import de.telnevio.domain.device_installation_universe.interactor.gridsetting.SetGridSettingConfigurationUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Fits Koin's definition shape of scope plus parameters to instance, and carries no state between
 * invocations.
 */
class GridSettingUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SetGridSettingConfigurationUseCase> {
    /**
     * A new use case comes out of every call. The first lookup is evaluated before AfciRepository
     * is requested, so a failure there skips the second lookup entirely.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): SetGridSettingConfigurationUseCase {
        // GridSettingRepository is resolved with parameters and AfciRepository by class with a null
        // qualifier; the order must match the constructor.
        return SetGridSettingConfigurationUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository,
            scope.get(AfciRepository::class, null) as AfciRepository
        )
    }
}
