package app.di2

import coroutine.SuspendingAction
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Builds a SuspendingAction from the ResetRepository resolved from p1 with p2.
 */
class SuspendingActionFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, SuspendingAction> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): SuspendingAction {
        return SuspendingAction(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}
