/*
 * Builds ObservePowerSelectOptionsUseCase for Koin from the PowerSelectRepository in the calling
 * scope.
 */
package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.powerselect.ObservePowerSelectOptionsUseCase
import app.powerselect.repository.PowerSelectRepository

/**
 * Stateless Koin definition function.
 */
class ObservePowerSelectOptionsUseCaseFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ObservePowerSelectOptionsUseCase> {
    /**
     * Produces a new use case per invocation.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): ObservePowerSelectOptionsUseCase {
        // ClassReferenceHelper receives the scope, the parameters and the repository class; a
        // wrongly typed result fails the cast.
        return ObservePowerSelectOptionsUseCase(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", PowerSelectRepository::class.java), null) as PowerSelectRepository)
    }
}
