package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.universe.entity.device.UniverseDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow, der die Geräteliste aus dem Ergebnis extrahiert; ohne Daten eine leere Liste.
 */
class DevicesMapFlow(
    private val source: Flow<*>
) : Flow<List<UniverseDevice>> {
    /**
     * Every source value yields exactly one list emission, so loading or empty results also reach
     * the collector as lists.
     */
    override suspend fun collect(collector: FlowCollector<List<UniverseDevice>>) {
        source.collect(DevicesMapCollector(collector))
    }
}
