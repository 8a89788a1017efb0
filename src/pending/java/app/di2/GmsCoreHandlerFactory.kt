/*
 * Builds a GmsCoreHandler for Koin from the core.GmsCoreRepository in the calling scope.
 */
package app.di2

import core.GmsCoreRepository
import app.di3.ClassReferenceHelper
import holder.GmsCoreHandler
import kotlin.jvm.functions.Function2

/**
 * Stateless Koin definition function.
 */
class GmsCoreHandlerFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, GmsCoreHandler> {
    /**
     * p1 is the scope and p2 the lookup parameters.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): GmsCoreHandler {
        // A new handler is created per call; an object of another type fails the cast.
        return GmsCoreHandler(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GmsCoreRepository::class.java), null) as GmsCoreRepository)
    }
}
