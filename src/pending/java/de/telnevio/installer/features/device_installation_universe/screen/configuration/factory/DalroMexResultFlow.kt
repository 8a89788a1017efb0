/*
 * Maps a non-Empty Resource flow into SupportedContent by collecting the DalroMexNonEmptyFlow
 * through a DalroMexResultCollector, so each Resource yields exactly one content state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.factory.ActivePowerMethodContent.SupportedContent
import prisatix.EnrichedPrisaTixRuleConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DalroMexResultFlow(
    private val source: DalroMexNonEmptyFlow,
) : Flow<SupportedContent<EnrichedPrisaTixRuleConfiguration>> {
    override suspend fun collect(collector: FlowCollector<SupportedContent<EnrichedPrisaTixRuleConfiguration>>) {
        source.collect(
            DalroMexResultCollector(collector)
        )
    }
}
