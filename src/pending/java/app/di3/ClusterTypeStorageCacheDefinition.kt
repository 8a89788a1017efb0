/*
 * Koin definition building the cluster type storage cache on universeDataStore; that delegate
 * yields one DataStore per process, so it shares the file with the other universe sources.
 */
package app.di3

import de.telnevio.data.device_installation_universe.datasource.clustertype.ClusterTypeStorageCacheDataSourceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClusterTypeStorageCacheDefinition : Function2<Scope, ParametersHolder, ClusterTypeStorageCacheDataSourceImpl> {
  override fun invoke(`$this$single`: Scope, it: ParametersHolder): ClusterTypeStorageCacheDataSourceImpl = ClusterTypeStorageCacheDataSourceImpl((`$this$single`.androidContext().universeDataStore))
}
