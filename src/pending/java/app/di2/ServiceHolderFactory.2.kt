package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import repository.BackendService
import service.holder.ServiceHolder

/**
 * Builds a ServiceHolder around the BackendService resolved from p1 with p2.
 */
class ServiceHolderFactory() : Function2<xn.a_2, un.a_2, ServiceHolder> {
    override fun invoke(p1: xn.a_2, p2: un.a_2): ServiceHolder {
        return ServiceHolder(p1.b(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", BackendService::class.java), null) as BackendService)
    }
}
