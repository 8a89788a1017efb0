/*
 * Flow of welcome-page resources that routes its upstream through FilterEmitCollector, so its
 * collectors see only Success and Error items.
 */
package de.telnevio.domain.device_installation_universe.interactor.firmware

import app.apierror.Resource
import app.data.assistant.AssistantWelcomePageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterFlow(private val upstream: Flow<Resource<out AssistantWelcomePageData>>) : Flow<Resource<out AssistantWelcomePageData>> {
    override suspend fun collect(collector: FlowCollector<Resource<out AssistantWelcomePageData>>) {
        // Each collect call collects upstream again with a new filtering wrapper.
        upstream.collect(FilterEmitCollector(collector))
    }
}
