/*
 * Holds two Koin definitions for two different ServiceHolder types: app.di.ServiceHolder built
 * from the unqualified ClusterTypeRepository in the scope, and service.holder.ServiceHolder built
 * from a BackendService.
 */
package app.di2

import app.di3.ClassReferenceHelper
import kotlin.jvm.functions.Function2
import repository.BackendService
import service.holder.ServiceHolder

class ServiceHolderFactory : kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, app.di.ServiceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): app.di.ServiceHolder {
        return app.di.ServiceHolder(scope.get<app.device.repository.ClusterTypeRepository>(app.device.repository.ClusterTypeRepository::class, null))
    }
}

/**
 * The lookup type comes from ClassReferenceHelper.classReference, given both invoke arguments and
 * BackendService's Java class; the result is cast, so an instance that is not a BackendService
 * throws ClassCastException.
 */
class BackendServiceHolderFactory() : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ServiceHolder> {
    override fun invoke(p1: org.koin.core.scope.Scope, p2: org.koin.core.parameter.ParametersHolder): ServiceHolder {
        return ServiceHolder(p1.get(ClassReferenceHelper.classReference(p1, "\$this\$factory", p2, "it", BackendService::class.java), null) as BackendService)
    }
}
