/*
 * Translates each grid settings resource, keyed by component, into a SupportedContent state and
 * passes it to the wrapped downstream collector. The collector holds no state besides that
 * downstream, and each value is mapped by a single when over the four Resource kinds.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.ApiError
import app.apierror.Resource
import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ErrorResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.LoadingResult
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.SupportedContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.ValueResult
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each grid settings resource into the content state that the screen's state function
 * expects.
 */
internal class SpecialResultMapCollector(
    private val downstream: FlowCollector<SupportedContent<Map<ComponentId, EnrichedGridSettingConfigurationState>>>,
) : FlowCollector<Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>> {
    /**
     * Suspends until the downstream has handled the state, so the downstream's pace carries back
     * to the upstream emitter.
     */
    override suspend fun emit(value: Resource<Map<ComponentId, EnrichedGridSettingConfigurationState>>) {
        // Loading drops any cached map and becomes LoadingResult. Empty keeps its cached map but
        // is reported as ErrorResult with ApiError.Unknown, so Empty(m) becomes
        // ErrorResult(ApiError.Unknown, m). Error keeps both its reason and its cached map.
        val result =
            when (value) {
                is Resource.Loading -> LoadingResult
                is Resource.Empty -> ErrorResult(ApiError.Unknown, value.value)
                is Resource.Error -> ErrorResult(value.reason, value.value)
                is Resource.Success -> ValueResult(value.value)
            }
        // Exactly one state is emitted for each incoming resource.
        downstream.emit(result)
    }
}
