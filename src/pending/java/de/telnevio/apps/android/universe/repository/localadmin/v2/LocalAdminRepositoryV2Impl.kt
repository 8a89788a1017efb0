/*
 * Tracks whether a local admin exists, reading through a factory that pairs the endpoint's check
 * with a cached observation and the cache writer. setLocalAdmin writes to the current device and
 * stores its success payload through the same updateCacheState the factory uses. reset clears the
 * cache asynchronously.
 */
package de.telnevio.apps.android.universe.repository.localadmin.v2

import app.admin.LocalAdminRepository
import app.apierror.Resource
import app.apierror.mapToUnit
import auth.localadmin.LocalAdmin
import de.telnevio.apps.android.core.extensions.transformOnSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v2.LocalAdminApiDataSourceV2
import de.telnevio.apps.android.universe.cache.CacheRequestState
import de.telnevio.apps.android.universe.repository.localadmin.LocalAdminCacheDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.createDefault

class LocalAdminRepositoryV2Impl(
    private val endpoint: LocalAdminApiDataSourceV2,
    private val cacheDataSource: LocalAdminCacheDataSource,
) : LocalAdminRepository {

    /**
     * Used by the factory and by reset(); reset's cache clearing runs here after reset() has
     * returned.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    private val hasLocalAdminStateFactory = createDefault(
        endpoint::hasLocalAdmin,
        cacheDataSource::observeHasLocalAdmin,
        cacheDataSource::updateCacheState,
        scope,
    )

    override fun observeLocalAdmin(force: Boolean): Flow<Resource<Boolean>> = hasLocalAdminStateFactory.observeState(force)

    override fun setLocalAdmin(localAdmin: LocalAdmin): Flow<Resource<Unit>> {
        // The target is always CurrentDevice; only a success reaches the cache, and every result
        // is then reduced to Resource<Unit>.
        return endpoint.setLocalAdmin(localAdmin, ComponentIdConfig.CurrentDevice)
            .transformOnSuccess { hasLocalAdmin ->
                cacheDataSource.updateCacheState(CacheRequestState.Success(hasLocalAdmin))
            }
            .map { it.mapToUnit() }
    }

    override fun reset() {
        // Fire-and-forget, so callers cannot wait for the cache to be empty.
        scope.launch { cacheDataSource.reset() }
    }
}
