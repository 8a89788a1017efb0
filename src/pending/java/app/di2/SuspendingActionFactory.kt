package app.di2

import coroutine.SuspendingAction
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Builds a SuspendingAction from the ResetRepository resolved from p1 with p2.
 */
class SuspendingActionFactory() : Function2<xn.a_2, un.a_2, SuspendingAction> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): SuspendingAction {
        return SuspendingAction(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}
