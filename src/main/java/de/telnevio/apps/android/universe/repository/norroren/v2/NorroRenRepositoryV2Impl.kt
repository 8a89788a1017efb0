/*
 * Serves a NorroRen configuration by pairing a network endpoint with a cache data source. Reads go
 * through a data-state factory built from the endpoint loader, the cache's observe function and
 * its update function. Writes target the current device and, on success, copy the sent
 * configuration into the cache, so later reads see it without another load.
 */
package de.telnevio.apps.android.universe.repository.norroren.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import cache.RapidShutdownCacheDataSource
import de.telnevio.apps.android.core.extensions.onEachSuccess
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import de.telnevio.apps.android.digitaltwin.network.endpoint.norroren.v2.NorroRenApiDataSourceV2Impl
import app.result.Result2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import norroren.repository.NorroRenRepository
import repository.createDefault

class NorroRenRepositoryV2Impl(
    private val endpoint: NorroRenApiDataSourceV2Impl,
    private val norroRenCacheDataSource: RapidShutdownCacheDataSource,
) : NorroRenRepository {

    /**
     * IO scope shared by the factory and clearConfiguration, so their work runs apart from the
     * caller's coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    private val dataStateFactory =
        createDefault<NorroRenConfiguration>(
            load = endpoint::getNorroRenConfiguration,
            flow = norroRenCacheDataSource::observeNorroRenConfiguration,
            set = norroRenCacheDataSource::updateCache,
            scope = scope
        )

    /**
     * forceRefresh is passed unchanged to the factory's load.
     */
    override fun observeNorroRenConfiguration(forceRefresh: Boolean):
            Flow<Resource<NorroRenConfiguration>> =
        dataStateFactory.load(forceRefresh)

    override fun clearConfiguration() {
        // Reset runs asynchronously, so the cache may still hold the old value right after this
        // returns.
        scope.launch { norroRenCacheDataSource.reset() }
    }

    override fun setNorroRenConfiguration(configuration: NorroRenConfiguration):
            Flow<Resource<Unit>> =
        endpoint.setNorroRenConfiguration(
            configuration = configuration,
            componentId = ComponentIdConfig.CurrentDevice
        )
            // Stores the sent configuration in the cache after a successful request.
            .onEachSuccess { norroRenCacheDataSource.updateCache(Result2.Success(configuration)) }
            .map { it.mapToUnit() }
}
