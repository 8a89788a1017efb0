/*
 * Provides RefreshGridSettingConfigUseCase to Koin, wrapping a GridSettingRepository from the
 * scope handed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.RefreshGridSettingConfigUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Has the scope-and-parameters function shape of a Koin definition and holds no state.
 */
class RefreshGridSettingConfigUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, RefreshGridSettingConfigUseCase> {
    /**
     * A fresh use case comes back from every call. With a single dependency, any failure comes
     * from the lookup or from a ClassCastException when the scope returns something that is not a
     * GridSettingRepository.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): RefreshGridSettingConfigUseCase {
        // The only dependency, GridSettingRepository, is resolved through ClassReferenceHelper
        // with parameters and cast to the expected type.
        return RefreshGridSettingConfigUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    GridSettingRepository::class.java
                ), null
            ) as GridSettingRepository
        )
    }
}
