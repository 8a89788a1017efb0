/*
 * Serves the current device's AFCI configuration by pairing a remote endpoint with a screen-state
 * cache. Reads go through a state factory given a remote query, a cache observer and a subscriber
 * that writes each result into the cache, all on one repository-owned scope. Setting the restart
 * type writes the endpoint's returned configuration into the same cache.
 */
package de.telnevio.apps.android.universe.repository.afci.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import app.result.Result2
import app.state.holder.ScreenStateHolder
import de.telnevio.apps.android.core.extensions.onEachSuccess as onSuccess
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.apps.android.digitaltwin.network.endpoint.afci.v2.AfciApiDataSourceV2Impl as AfciApiDataSourceV2
import afci.AfciRepository
import de.telnevio.apps.android.universe.repository.common.factory.createDefault
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AfciRepositoryV2Impl(
    private val endpoint: AfciApiDataSourceV2,
    private val afciCacheDataSource: ScreenStateHolder<AfciConfiguration>,
) : AfciRepository {
    /**
     * SupervisorJob keeps one failed child, such as a reset, from cancelling the factory's work on
     * this shared scope.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val stateFactory =
        createDefault(
            remoteQuery = {
                endpoint
                    .getAfciConfiguration(ComponentIdConfig.CurrentDevice)
            },
            cacheQuery = afciCacheDataSource::observeCurrentAfciConfig,
            stateFlowSubscriber = { result -> afciCacheDataSource.apply(result) },
            coroutineScope = scope,
        )

    override fun resetConfiguration() {
        // The reset runs asynchronously, so this call returns before the reset completes.
        scope.launch {
            afciCacheDataSource.reset()
        }
    }

    override fun observeConfiguration(refresh: Boolean): Flow<Resource<AfciConfiguration?>> = stateFactory.load(refresh)

    /**
     * Only successful emissions update the cache; each emission is then mapped to Unit, so callers
     * see the status but not the configuration.
     */
    override fun setRestartType(restartType: AfciRestartType): Flow<Resource<Unit?>> =
        endpoint
            .setAfciRestartType(
                restartType,
                ComponentIdConfig.CurrentDevice,
            ).onSuccess { configuration -> afciCacheDataSource.apply(Result2.Success(configuration)) }
            .map { it.mapToUnit() }
}
