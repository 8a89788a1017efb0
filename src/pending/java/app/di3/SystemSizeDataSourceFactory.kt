package app.di3

import de.telnevio.data.device_installation_universe.datasource.portal.registration.systemsize.SystemSizeInputConfigCacheDataSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory: creates a new cache data source per call, without dependencies from the scope.
 */
object SystemSizeDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = SystemSizeInputConfigCacheDataSourceImpl()
}
