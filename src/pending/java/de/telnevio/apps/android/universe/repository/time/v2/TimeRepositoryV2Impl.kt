/*
 * Serves time options for the current device and forwards time patches to the endpoint. Options
 * come from a state factory built from three lambdas: a remote fetch, a cache observer, and a
 * cache write after a successful fetch. pollTimeOptions loads options with refresh, passes along
 * states until the first one that is neither Loading nor Empty, and then waits five seconds before
 * loading again. reset clears the cache on the repository's own scope without waiting.
 */
package de.telnevio.apps.android.universe.repository.time.v2

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.network.endpoint.time.v2.TimeApiDataSourceV2Impl
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import network.NetworkSource
import repository.createDefault
import timecache.TimeCacheDataSource

/**
 * Repository for the time options and time updates of the v2 API.
 */
class TimeRepositoryV2Impl(
    private val timeEndpoint: TimeApiDataSourceV2Impl,
    private val timeCacheDataSource: TimeCacheDataSource,
) : NetworkSource {

    /**
     * SupervisorJob keeps one failing child, such as a failed reset, from cancelling the scope and
     * the other work launched on it.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())

    /**
     * The lambdas tie the endpoint to the cache. Remote results are written into the cache, and
     * cached state is read back from it.
     */
    private val optionsStateFactory = createDefault(
        onFetchRemote = {
            timeEndpoint.getTimeOptions(ComponentIdConfig.CurrentDevice)
        },
        onGetCachedState = {
            timeCacheDataSource.observeSystemTimeOptions()
        },
        onFetchRemoteSuccess = {
            timeCacheDataSource.updateOptionsCacheState(it)
        },
        scope = scope,
    )

    override fun reset() {
        // Returns before the cache is cleared, so a caller reading the cache right away may still
        // see old options.
        scope.launch { timeCacheDataSource.reset() }
    }

    /**
     * Each call asks the factory for a refreshing load, so every poll round triggers a new remote
     * fetch.
     */
    override fun observeOptions() = optionsStateFactory.load(refresh = true)

    override fun updateTime(time: Long) =
        timeEndpoint.applyPatch(time, ComponentIdConfig.CurrentDevice)

    override fun pollTimeOptions() = flow {
        while (currentCoroutineContext().isActive) {
            emitAll(
                // emit until a final result (success or error) arrives
                observeOptions().transformWhile { current ->
                    emit(current)
                    // Returning false after emitting ends collection, so Loading, Loading, Success
                    // emits all three and the round stops at Success. An Error ends the round the
                    // same way.
                    current is Resource.Loading || current is Resource.Empty
                },
            )
            // Timed from the final result, so one round takes fetch time plus five seconds.
            delay(5000)
        }
    }
}
