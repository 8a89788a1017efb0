package app.di2

import app.holder4.ApiHolder
import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import repository.Api

/**
 * Builds an ApiHolder around the Api instance resolved from p1.
 */
class ApiHolderFactory() : Function2<xn.a_2, un.a_2, ApiHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ApiHolder {
        return ApiHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", Api::class.java), null) as Api)
    }
}
