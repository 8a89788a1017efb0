/*
 * Builds a ClusterTypeDelegate for Koin from its one dependency, a ClusterServiceSource, resolved
 * from the calling scope.
 */
package app.di2

import app.installation2.ClusterTypeDelegate
import clustertype.ClusterServiceSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

class ClusterTypeDelegateProvider : Function2<KoinScope, ParametersHolder, ClusterTypeDelegate> {
    override fun invoke(singleScope: KoinScope, parametersHolder: ParametersHolder): ClusterTypeDelegate {
        // The ParametersHolder is ignored, and only the unqualified ClusterServiceSource binding
        // is looked up.
        return ClusterTypeDelegate(singleScope.get<ClusterServiceSource>(ClusterServiceSource::class, null))
    }
}
