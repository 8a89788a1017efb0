/*
 * Wires a DalroMexHolder for the dependency container from one repository lookup in the calling
 * scope.
 */
package app.di2

import app.ixrato.DalroMexHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.rules.RuleSetRepository

/**
 * Builds a DalroMexHolder from the RuleSetRepository resolved from scope with parameters.
 */
class DalroMexHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DalroMexHolder> {
    /**
     * Receives the requesting scope and the lookup parameters and passes both to
     * ClassReferenceHelper along with the RuleSetRepository class.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DalroMexHolder {
        // A resolved object that is not a RuleSetRepository makes the cast throw, so no holder is
        // built.
        return DalroMexHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", RuleSetRepository::class.java), null) as RuleSetRepository)
    }
}
