/*
 * Wraps a ResetRepository from the calling scope in a new SuspendingAction whenever Koin invokes
 * this definition.
 */
package app.di2

import coroutine.SuspendingAction
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Builds a SuspendingAction from the ResetRepository resolved from scope with parameters.
 */
class SuspendingActionFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SuspendingAction> {
    /**
     * Scope and parameters are those of the Koin lookup that triggered the call.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): SuspendingAction {
        // The cast throws ClassCastException if the scope returns something other than a
        // ResetRepository.
        return SuspendingAction(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}
