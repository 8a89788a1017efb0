package app.di2

import gms.GmsCoreRepository
import portal.PortalState

/**
 * Builds a PortalState from a GmsCoreRepository alone. The second parameter is never read.
 */
object PortalStateFactory : Function2<xn.a_2, un.a_2, PortalState> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): PortalState =
        PortalState(
            gmsCoreRepository = p1.b(GmsCoreRepository::class, null),
        )
}
