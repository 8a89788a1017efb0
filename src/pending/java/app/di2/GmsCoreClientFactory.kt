package app.di2

import core.GmsCoreRepository
import app.di3.ClassReferenceHelper
import holder.GmsCoreClient
import kotlin.jvm.functions.Function2

/**
 * Builds a GmsCoreClient from the GmsCoreRepository resolved in the container passed as p1; p2
 * goes only to the class-reference lookup.
 */
class GmsCoreClientFactory() : Function2<xn.a_2, un.a_2, GmsCoreClient> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): GmsCoreClient {
        return GmsCoreClient(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GmsCoreRepository::class.java), null) as GmsCoreRepository)
    }
}
