package app.di2

import app.device.repository.ClusterTypeRepository
import app.di.ServiceHolder

/**
 * Factory for creating ServiceHolder instances
 * Dependencies: ClusterTypeRepository
 */
class AuthTokenFactory : Function2<xn.a_2, un.a_2, ServiceHolder> {
    /**
     * The parameters are ignored, and the only dependency is the ClusterTypeRepository resolved
     * from the scope.
     */
    override fun invoke(scope: xn.a_2, params: un.a_2): ServiceHolder {
        val clusterTypeRepository = scope.b(ClusterTypeRepository::class, null) as ClusterTypeRepository
        return ServiceHolder(clusterTypeRepository)
    }
}
