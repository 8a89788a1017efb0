/*
 * Produces GetEnrichedGridSettingOptionsUseCase for Koin by combining a GridSettingRepository and
 * a MappingRepository from the scope handed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.GetEnrichedGridSettingOptionsUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import mapping.repository.MappingRepository

/**
 * Stateless implementation of Koin's definition function type. Nothing is cached, so each
 * invocation resolves both dependencies again.
 */
class GetEnrichedGridSettingOptionsUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GetEnrichedGridSettingOptionsUseCase> {
    /**
     * Resolution is sequential. If the GridSettingRepository lookup fails, MappingRepository is
     * not looked up, and a wrongly typed result surfaces as ClassCastException at the matching
     * cast.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): GetEnrichedGridSettingOptionsUseCase {
        // The first argument is resolved with parameters and the second with a null qualifier; reordering
        // them would break the constructor call.
        return GetEnrichedGridSettingOptionsUseCase(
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
