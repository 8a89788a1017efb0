package app.di2

import app.installation2.ClusterTypeDelegate
import clustertype.ClusterServiceSource
import parameters.ParametersHolder
import scope.KoinScope

/**
 * Wraps the ClusterServiceSource resolved from the scope; resolution fails if no such bean is
 * registered.
 */
class ClusterTypeDelegateProvider : Function2<KoinScope, ParametersHolder, ClusterTypeDelegate> {
    override fun invoke(singleScope: KoinScope, parametersHolder: ParametersHolder): ClusterTypeDelegate {
        return ClusterTypeDelegate(singleScope.get<ClusterServiceSource>(ClusterServiceSource::class, null))
    }
}
