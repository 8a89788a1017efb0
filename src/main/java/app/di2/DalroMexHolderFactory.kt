package app.di2

import app.ixrato.DalroMexHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.rules.RuleSetRepository

/**
 * Builds a DalroMexHolder from the RuleSetRepository resolved from p1 with p2.
 */
class DalroMexHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DalroMexHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): DalroMexHolder {
        return DalroMexHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", RuleSetRepository::class.java), null) as RuleSetRepository)
    }
}
