/*
 * Supplies weekly assistant welcome-page data by pairing an API flow provider with a cache-backed
 * store. At construction, a data-state factory is built that ties together the network call, the
 * cache observer, the cache update setter and this class's own Default-dispatcher scope; state()
 * exposes that factory's load flow. The direct API call also writes into the same cache, so both
 * paths share one cached state.
 */
package de.telnevio.apps.android.universe.repository.assistant.welcomepage.v1

import app.apierror.Resource
import apiresource.ApiResource
import de.telnevio.apps.android.core.extensions.onEachResult
import de.telnevio.apps.android.universe.cache.CacheRequestState
import events.EventSource
import app.flow.FlowProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import repository.createDefault
import app.statecontrol.ViewModelActions
import welcomepage.WeeklyAssistantWelcomeResponseDTO

internal class AssistantWelcomePageRepositoryV1Impl(
    val assistantWelcomePageApiDataSourceV1: FlowProvider<WeeklyAssistantWelcomeResponseDTO>,
    val assistantWelcomePageCacheDataSource: ViewModelActions<WeeklyAssistantWelcomeResponseDTO>
) : EventSource<WeeklyAssistantWelcomeResponseDTO> {

    /**
     * Shared by the factory and reset(), so cache work runs on this Default-dispatcher scope
     * rather than in the caller's coroutine.
     */
    val scope = CoroutineScope(Dispatchers.Default)

    private val dataStateFactory = createDefault(
        networkDataProvider = assistantWelcomePageApiDataSourceV1::getAssistantWelcomePageData,
        localStorageProvider = assistantWelcomePageCacheDataSource::observeAssistantWelcomePageData,
        listenerSetter = assistantWelcomePageCacheDataSource::updateCacheState,
        scope = scope
    )

    override fun reset() {
        // Launched without waiting, so reset() returns before dismiss finishes and a state() call
        // made right after may still see the old cached data.
        scope.launch { assistantWelcomePageCacheDataSource.dismiss() }
    }

    override fun state(): Flow<Resource<WeeklyAssistantWelcomeResponseDTO>> =
        dataStateFactory.load(false)

    // Successful API results are written into the cache as they pass through.
    override fun getAssistantWelcomePageData(): Flow<ApiResource<WeeklyAssistantWelcomeResponseDTO>> =
        assistantWelcomePageApiDataSourceV1.getAssistantWelcomePageData().onEachResult { dataState ->
            assistantWelcomePageCacheDataSource.updateCacheState(CacheRequestState.SuccessResult(dataState))
        }
}
