/*
 * Fronts the local-admin endpoint with a cache: reads go through a factory built from the remote
 * call, the cache observer and the cache updater, while writes call the endpoint for the current
 * device and store successful results in the same cache. The factory and the asynchronous reset
 * share one coroutine scope.
 */
package de.telnevio.apps.android.universe.repository.localadmin.v3

import app.apierror.Resource
import app.apierror.mapToUnit
import auth.localadmin.LocalAdmin
import domain.ActivePowerMode
import de.telnevio.apps.android.core.extensions.onSuccess
import de.telnevio.apps.android.digitaltwin.network.endpoint.localadmin.v3.LocalAdminApiDataSourceV3Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import repository.createDefault
import cache.CacheRequestState
import datasource.LocalAdminCacheDataSource

class LocalAdminRepositoryV3Impl(
    private val endpoint: LocalAdminApiDataSourceV3Impl,
    private val localAdminCacheDataSource: LocalAdminCacheDataSource
) : ActivePowerMode {

    /**
     * A SupervisorJob keeps one failed launched job, such as a cache reset, from cancelling the
     * scope the factory also uses.
     */
    private val scope = CoroutineScope(SupervisorJob())

    private val hasLocalAdminStateFactory =
        createDefault(
            remote = endpoint::hasLocalAdmin,
            local = localAdminCacheDataSource::observeHasLocalAdmin,
            onUpdate = localAdminCacheDataSource::updateCacheState,
            scope = scope
        )

    override fun reset() {
        // Runs without waiting, so the cache may still hold old state when reset returns.
        scope.launch {
            localAdminCacheDataSource.reset()
        }
    }

    override fun setLocalAdmin(localAdmin: LocalAdmin): Flow<Resource<Unit>> {
        return endpoint.setLocalAdmin(localAdmin, ComponentIdConfig.CurrentDevice)
            .onSuccess {
                // Store the result of a successful update in the cache.
                localAdminCacheDataSource.updateCacheState(CacheRequestState.SuccessResult(it))
            }
            .map { it.mapToUnit() }
    }

    override fun hasLocalAdmin(forceRefresh: Boolean) = hasLocalAdminStateFactory.load(forceRefresh)
}
