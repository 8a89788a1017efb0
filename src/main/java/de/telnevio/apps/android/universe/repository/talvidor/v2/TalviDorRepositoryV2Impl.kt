/*
 * Serves the talvidor data and its options through two state factories built by createDefault.
 * Each factory gets an endpoint method as its loader, plus lambdas that observe and update the
 * matching entry in talviDorCacheDataSource. Reads go through factory.load with the caller's
 * forceRefresh flag. Writes call the endpoint directly and push the returned data into the same
 * cache entry that dataStateFactory writes. Both factories and reset share one scope.
 */
package de.telnevio.apps.android.universe.repository.talvidor.v2

import app.apierror.Resource
import app.apierror.mapToUnit
import app.battery2.TalviDorData
import app.battery2.TalviDorOptions
import batterybackupcache.TalviDorCacheDataSource
import batterybackuprepo.BackupRepository
import app.result.Result2
import app.device2.GarvaVoRequestType as ActivePowerFallbackRequestType
import de.telnevio.apps.android.core.extensions.onEachSuccess
import de.telnevio.apps.android.digitaltwin.entity.talvidor.TalviDorType
import de.telnevio.apps.android.digitaltwin.network.endpoint.talvidor.v2.TalviDorApiDataSourceV2Impl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.createDefault

class TalviDorRepositoryV2Impl(
    private val endpoint: TalviDorApiDataSourceV2Impl,
    private val talviDorCacheDataSource: TalviDorCacheDataSource
) : BackupRepository {
    /**
     * SupervisorJob keeps a failed job launched here from cancelling the factories' other work or
     * later reset calls.
     */
    private val scope = CoroutineScope(SupervisorJob())
    private val dataStateFactory = createDefault(
        load = endpoint::getTalviDor,
        flow = { talviDorCacheDataSource.observeCurrentTalviDor() },
        set = { result -> talviDorCacheDataSource.updateCacheState(result) },
        scope = scope
    )

    private val optionsStateFactory = createDefault(
        load = endpoint::getTalviDorOptions,
        flow = { talviDorCacheDataSource.observeTalviDorOptions() },
        set = { result -> talviDorCacheDataSource.updateOptionsCacheState(result) },
        scope = scope
    )

    override fun reset() {
        // reset returns at once, so the cache may not be cleared yet when the call returns.
        scope.launch { talviDorCacheDataSource.reset() }
    }

    override fun getTalviDorOptions(forceRefresh: Boolean): Flow<Resource<TalviDorOptions>> =
        optionsStateFactory.load(forceRefresh)

    override fun getTalviDor(forceRefresh: Boolean): Flow<Resource<TalviDorData>> =
        dataStateFactory.load(forceRefresh)

    /**
     * The write result refreshes the backup cache directly on success, so observers of
     * getTalviDor see the new data without a refetch; failures leave the cache as it was.
     */
    override fun setTalviDorType(type: TalviDorType): Flow<Resource<Unit>> {
        // The caller receives the resource converted by mapToUnit, so the TalviDorData payload
        // goes only to the cache.
        return endpoint
            .setTalviDorType(type, ActivePowerFallbackRequestType.ComponentId.CurrentDevice)
            .onEachSuccess {
                // The data is wrapped as Result2.Success, the form that dataStateFactory's set
                // lambda passes to updateCacheState.
                talviDorCacheDataSource.updateCacheState(Result2.Success(it))
            }.map { it.mapToUnit() }
    }
}
