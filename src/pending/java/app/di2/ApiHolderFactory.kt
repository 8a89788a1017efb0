/*
 * Supplies ApiHolder instances to the container, each wrapping the Api the scope resolves when
 * invoked.
 */
package app.di2

import app.holder4.ApiHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import repository.Api

/**
 * Builds an ApiHolder around the Api instance resolved from p1.
 */
class ApiHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ApiHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ApiHolder {
        // The null qualifier selects the unnamed Api binding, and a result of another type fails
        // at the cast.
        return ApiHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", Api::class.java), null) as Api)
    }
}
