/*
 * Turns a flow of nullable settings states into a flow of Optional values. Each collection
 * collects the upstream once through a new FactoryStateMapCollector, so null states reach the
 * collector as Optional.None instead of being dropped.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import optional.Optional

internal class FactoryStateMapFlow(
    private val upstream: Flow<SettingsState?>,
) : Flow<Optional<SettingsState>> {

    override suspend fun collect(collector: FlowCollector<Optional<SettingsState>>) =
        upstream.collect(
            FactoryStateMapCollector(collector)
        )
}
