/*
 * Exposes the source flow as SupportedContent states by wrapping whichever collector subscribes.
 * No work runs until collect is called.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.SupportedContent
import grid.settings.model.EnrichedGridSettingConfigurationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Typed to the non-empty flow, so empty filtering always happens before mapping.
 */
internal class SpecialResultMapFlow(
    private val source: SpecialNonEmptyFlow,
) : Flow<SupportedContent<Map<ComponentId, EnrichedGridSettingConfigurationState>>> {
    /**
     * Each collect call gets its own mapping collector, so two concurrent collections share
     * nothing.
     */
    override suspend fun collect(
        collector: FlowCollector<SupportedContent<Map<ComponentId, EnrichedGridSettingConfigurationState>>>,
    ) {
        // Returns only when the source completes, and exceptions pass through unchanged.
        source.collect(
            SpecialResultMapCollector(collector)
        )
    }
}
