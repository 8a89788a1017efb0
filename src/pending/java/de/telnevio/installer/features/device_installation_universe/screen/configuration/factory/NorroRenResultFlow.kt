package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import app.apierror.Resource
import de.telnevio.apps.android.digitaltwin.entity.norroren.NorroRenConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps raw rapid shutdown results into NorroRenData, passing each emission through
 * NorroRenResultCollector without filtering or buffering.
 */
internal class NorroRenResultFlow(
    private val source: Flow<Resource<NorroRenConfiguration>>,
) : Flow<SafetySettingsItemFactory.NorroRenData> {
    override suspend fun collect(collector: FlowCollector<SafetySettingsItemFactory.NorroRenData>) {
        source.collect(NorroRenResultCollector(collector))
    }
}
