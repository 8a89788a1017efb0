package app.di2

import core.GmsCoreRepository
import app.di3.ClassReferenceHelper
import holder.GmsCoreHandler
import kotlin.jvm.functions.Function2

/**
 * Builds a GmsCoreHandler from the same GmsCoreRepository lookup used for GmsCoreClient, so both
 * share whatever the container returns.
 */
class GmsCoreHandlerFactory() : Function2<xn.a_2, un.a_2, GmsCoreHandler> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): GmsCoreHandler {
        return GmsCoreHandler(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", GmsCoreRepository::class.java), null) as GmsCoreRepository)
    }
}
