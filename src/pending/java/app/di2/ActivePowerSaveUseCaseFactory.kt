/*
 * Builds an ActivePowerSaveUseCase for Koin from the ConnectionRegistry in the calling scope.
 */
package app.di2

import activepower.ActivePowerSaveUseCase
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.device.repository.ConnectionRegistry

/**
 * Koin definition function with no state.
 */
class ActivePowerSaveUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ActivePowerSaveUseCase> {
    /**
     * p1 is the requesting scope and p2 holds the lookup parameters.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ActivePowerSaveUseCase {
        // A new use case is created per call; a result of another type fails the cast.
        return ActivePowerSaveUseCase(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ConnectionRegistry::class.java), null) as ConnectionRegistry)
    }
}
