package app.di2

import gms.GmsCoreRepository
import resources.ResourceHolder

/**
 * Builds a ResourceHolder from a GmsCoreRepository alone. The second parameter is never read.
 */
object ResourceHolderFactory : Function2<xn.a_2, un.a_2, ResourceHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ResourceHolder =
        ResourceHolder(
            gmsCoreRepository = p1.b(GmsCoreRepository::class, null),
        )
}
