/*
 * Creates ObserveEnrichedGridSettingConfigurationUseCase for Koin from a GridSettingRepository and
 * a MappingRepository, both resolved in the scope handed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveEnrichedGridSettingConfigurationUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository

/**
 * Implements the scope-and-parameters function type used for Koin definitions and keeps nothing
 * between calls.
 */
class ObserveEnrichedGridSettingConfigurationUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveEnrichedGridSettingConfigurationUseCase> {
    /**
     * A new instance is built per call. Because evaluation runs left to right, a failing
     * GridSettingRepository lookup prevents the MappingRepository lookup, and a mistyped result
     * from either throws ClassCastException.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): ObserveEnrichedGridSettingConfigurationUseCase {
        // GridSettingRepository is resolved through ClassReferenceHelper with parameters,
        // MappingRepository directly by class; the constructor expects them in this order.
        return ObserveEnrichedGridSettingConfigurationUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository,
            scope.get(MappingRepository::class, null) as MappingRepository
        )
    }
}
