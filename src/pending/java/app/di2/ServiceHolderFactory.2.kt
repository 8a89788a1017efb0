package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import repository.BackendService
import service.holder.ServiceHolder

/**
 * Builds a ServiceHolder around the BackendService resolved from p1 with p2.
 */
class ServiceHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ServiceHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ServiceHolder {
        return ServiceHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", BackendService::class.java), null) as BackendService)
    }
}
