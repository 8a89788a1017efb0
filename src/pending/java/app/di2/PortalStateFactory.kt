/*
 * Builds a PortalState holding the unqualified GmsCoreRepository from the scope.
 */
package app.di2

import gms.GmsCoreRepository
import portal.PortalState

object PortalStateFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, PortalState> {
    /**
     * p2 is ignored, and each call constructs a new PortalState.
     */
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): PortalState =
        PortalState(
            gmsCoreRepository = p1.get(GmsCoreRepository::class, null),
        )
}
