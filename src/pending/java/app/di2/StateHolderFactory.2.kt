package app.di2

import coroutine.StateHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Builds a StateHolder from the ResetRepository resolved from p1 with p2.
 */
class StateHolderFactory() : Function2<xn.a_2, un.a_2, StateHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): StateHolder {
        return StateHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}
