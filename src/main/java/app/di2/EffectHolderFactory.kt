/*
 * Turns a ResetRepository from the calling scope into a new EffectHolder whenever Koin invokes the
 * definition.
 */
package app.di2

import coroutine.EffectHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import app.domain.reset.ResetRepository

/**
 * Builds an EffectHolder from the ResetRepository resolved from scope with parameters.
 */
class EffectHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, EffectHolder> {
    /**
     * Scope and parameters come from the Koin lookup that triggered this call.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): EffectHolder {
        // A resolved object of another type makes the cast throw ClassCastException.
        return EffectHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", ResetRepository::class.java), null) as ResetRepository)
    }
}
