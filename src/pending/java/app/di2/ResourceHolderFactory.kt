/*
 * Builds a ResourceHolder around the GmsCoreRepository resolved unqualified from the scope, the
 * same lookup PortalStateFactory makes.
 */
package app.di2

import gms.GmsCoreRepository
import resources.ResourceHolder

object ResourceHolderFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ResourceHolder> {
    /**
     * p2 is unused.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ResourceHolder =
        ResourceHolder(
            gmsCoreRepository = p1.get(GmsCoreRepository::class, null),
        )
}
