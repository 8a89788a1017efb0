/*
 * Koin definition function that builds a ServiceHolder from the ClusterTypeRepository resolved in
 * the calling scope; the parameters holder is never read.
 */
package app.di2

import app.device.repository.ClusterTypeRepository
import app.di.ServiceHolder

/**
 * Factory for creating ServiceHolder instances
 * Dependencies: ClusterTypeRepository
 */
class AuthTokenFactory : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, ServiceHolder> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): ServiceHolder {
        // The lookup has a null qualifier, so only the default ClusterTypeRepository binding
        // matches.
        val clusterTypeRepository = scope.get(ClusterTypeRepository::class, null) as ClusterTypeRepository
        return ServiceHolder(clusterTypeRepository)
    }
}
