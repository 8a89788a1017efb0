/*
 * Provides a DependencyHolder to Koin, built from a single GridSettingRepository taken from the
 * calling scope.
 */
package app.di2

import coroutine.DependencyHolder
import app.gridsetting.GridSettingRepository
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2

/**
 * Builds a DependencyHolder from the GridSettingRepository resolved from scope with parameters.
 */
class DependencyHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, DependencyHolder> {
    /**
     * Creates a new holder on each call and keeps nothing between calls.
     */
    override fun invoke(scope: org.koin.core.scope.Scope, parameters: org.koin.core.parameter.ParametersHolder): DependencyHolder {
        // ClassReferenceHelper gets the scope, the call parameters and the GridSettingRepository
        // class, and its result is the first argument to scope.get. An object of the wrong type
        // fails the cast.
        return DependencyHolder(scope.get(ClassReferenceHelper.classReference(scope, "\$this\$factory", parameters, "it", GridSettingRepository::class.java), null) as GridSettingRepository)
    }
}
