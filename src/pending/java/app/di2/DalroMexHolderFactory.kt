package app.di2

import app.ixrato.DalroMexHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.rules.RuleSetRepository

/**
 * Builds a DalroMexHolder from the RuleSetRepository resolved from p1 with p2.
 */
class DalroMexHolderFactory() : Function2<xn.a_2, un.a_2, DalroMexHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): DalroMexHolder {
        return DalroMexHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", RuleSetRepository::class.java), null) as RuleSetRepository)
    }
}
