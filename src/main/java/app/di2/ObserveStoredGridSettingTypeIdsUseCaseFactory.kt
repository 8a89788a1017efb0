/*
 * Makes ObserveStoredGridSettingTypeIdsUseCase available to Koin from a ResetRepository resolved
 * in the calling scope.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingTypeIdsUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Koin definition function type with no state, so each call depends only on the scope and
 * parameters it receives.
 */
class ObserveStoredGridSettingTypeIdsUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveStoredGridSettingTypeIdsUseCase> {
    /**
     * Returns a separate use case per invocation. If ClassReferenceHelper or scope.get throws, no
     * use case is built, and an object of another type ends the call with ClassCastException.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): ObserveStoredGridSettingTypeIdsUseCase {
        // Resolves ResetRepository with the call parameters, then casts unchecked to the
        // declared type.
        return ObserveStoredGridSettingTypeIdsUseCase(
            scope.get(
                ClassReferenceHelper.classReference(
                    scope,
                    "\$this\$factory",
                    parameters,
                    "it",
                    ResetRepository::class.java
                ), null
            ) as ResetRepository
        )
    }
}
