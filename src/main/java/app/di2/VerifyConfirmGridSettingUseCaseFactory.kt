/*
 * Builds VerifyConfirmGridSettingUseCase for Koin around a GridSettingRepository resolved in the
 * scope passed to invoke.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.VerifyConfirmGridSettingUseCase
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Implements Koin's definition function type; with no fields, calls do not affect each other.
 */
class VerifyConfirmGridSettingUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, VerifyConfirmGridSettingUseCase> {
    /**
     * Each invocation constructs a separate use case. It fails only if the lookup throws or the
     * resolved object cannot be cast to GridSettingRepository.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): VerifyConfirmGridSettingUseCase {
        // Its single dependency, GridSettingRepository, is looked up with parameters and cast unchecked to
        // the expected type.
        return VerifyConfirmGridSettingUseCase(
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
