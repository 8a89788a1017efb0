/*
 * Serves assistant welcome page data as a Flow of Resource states by handing the api request and a
 * mapper lambda to the inherited execute helper, with no staleCriteria. The lambda turns every
 * NorreLinWelcomePageData Resource into its assistant counterpart.
 */
package de.telnevio.apps.android.universe.network.endpoint.assistant.welcomepage.v1

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import app.flow.FlowProvider
import app.flow.WelcomePageApi
import norrelin.welcome.NorreLinWelcomePageData
import de.telnevio.apps.android.digitaltwin.network.endpoint.DigitalTwinApiDataSource
import kotlinx.coroutines.flow.Flow
import mapper.AssistantWelcomePageDataMapper
import client.ApiClient
import client.ApiConfig

/**
 * Only api is held as a field; connectivity and errorManager go to the superclass. Loading, Empty
 * and Error keep their own state, and Error also keeps its reason and throwable. Success with a
 * mapped value stays Success, but if mapping yields null it becomes an Error with an
 * IllegalStateException.
 */
internal class AssistantWelcomePageApiDataSourceV1Impl(
    connectivity: ApiClient,
    errorManager: ApiConfig,
    private val api: WelcomePageApi
) : DigitalTwinApiDataSource(connectivity, errorManager), FlowProvider {

    /**
     * Each Resource state is mapped while keeping its partial value; the mapper can return null.
     */
    override fun getAssistantWelcomePageData(): Flow<Resource<AssistantWelcomePageData>> = execute(
        request = api::getNorreLinWelcomePageData,
        mapper = { data: Resource<NorreLinWelcomePageData> ->
            when (data) {
                is Resource.Loading -> Resource.Loading(data.value?.let { AssistantWelcomePageDataMapper.map(it) })
                is Resource.Success -> AssistantWelcomePageDataMapper.map(data.value)?.let(Resource::Success)
                    ?: Resource.Error(throwable = IllegalStateException())
                is Resource.Empty -> Resource.Empty(data.value?.let { AssistantWelcomePageDataMapper.map(it) })
                is Resource.Error -> Resource.Error(data.reason, data.throwable, data.value?.let { AssistantWelcomePageDataMapper.map(it) })
            }
        },
        staleCriteria = null
    )
}
