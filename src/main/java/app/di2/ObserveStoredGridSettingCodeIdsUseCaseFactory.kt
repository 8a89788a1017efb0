/*
 * Makes ObserveStoredGridSettingCodeIdsUseCase available to Koin, built around a ResetRepository
 * taken from the scope passed in.
 */
package app.di2

import de.telnevio.domain.device_installation_universe.interactor.gridsetting.ObserveStoredGridSettingCodeIdsUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Implements Koin's definition function type without any fields, so invocations are independent of
 * each other.
 */
class ObserveStoredGridSettingCodeIdsUseCaseFactory() :
    Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObserveStoredGridSettingCodeIdsUseCase> {
    /**
     * A new use case is constructed on every call. It has one dependency, so the only ways the
     * call can fail are the lookup itself or a ClassCastException from an object that is not a
     * ResetRepository.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        parameters: org.koin.core.parameter.ParametersHolder
    ): ObserveStoredGridSettingCodeIdsUseCase {
        // ResetRepository is resolved from scope with parameters and cast; a missing binding fails inside
        // scope.get before the cast.
        return ObserveStoredGridSettingCodeIdsUseCase(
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
