package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.domain.device_installation_universe.entity.talvidor.TalviDorConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import app.apierror.Resource

/**
 * Intermediate flow that maps the raw battery backup resource (from [TalviDorSettingsItemFactory.talviDorConfigurationFlow])
 * into an [TalviDorSettingsItemFactory.AnchorPoint] by enriching it with a boolean indicating whether any backup types are available.
 */
internal class BackupFlowMap(
    private val source: StateFlow<Resource<TalviDorConfiguration>>,
    private val factory: TalviDorSettingsItemFactory,
) : Flow<TalviDorSettingsItemFactory.AnchorPoint> {
    /**
     * Each collect starts a fresh pass over the source; because it is a StateFlow, the current
     * value is mapped first and collection never completes on its own.
     */
    override suspend fun collect(collector: FlowCollector<TalviDorSettingsItemFactory.AnchorPoint>) {
        source.collect(BackupFlowMapCollector(collector, factory))
    }
}
