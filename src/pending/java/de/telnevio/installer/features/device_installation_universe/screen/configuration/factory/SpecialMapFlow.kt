/*
 * Maps a flow of GridCodeResult to nullable settings states by collecting the source through a
 * SpecialMapCollector bound to the factory. Each collector gets its own upstream collection, and
 * null results are passed on, not filtered.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import gridcode.GridCodeResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMapFlow(
    private val source: Flow<GridCodeResult>,
    private val factory: GridCodeSettingsItemFactory,
) : Flow<SettingsState?> {

    override suspend fun collect(collector: FlowCollector<SettingsState?>) =
        source.collect(
            SpecialMapCollector(collector, factory)
        )
}
