/*
 * Picks the settings stream for the grid code flag. When grid code is in use, the factory's state
 * flow is forwarded as Optional values; otherwise one fixed settings state with all items empty is
 * emitted and the flow completes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.ItemContent
import de.telnevio.installer.features.device_installation_universe.screen.configuration.ItemValue
import de.telnevio.installer.features.device_installation_universe.screen.configuration.SettingsItemType
import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import items.SettingsItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import optional.Optional

internal class SpecialFlatMapLatestSecond(
    private val factory: GridCodeSettingsItemFactory,
) {

    suspend operator fun invoke(
        collector: FlowCollector<Optional<SettingsState>>, useGridCode: Boolean,
    ) {
        // With the flag true, a null factory state reaches the collector as Optional.None, not as
        // a skipped value.
        val flow = if (useGridCode) {
            FactoryStateMapFlow(factory.factoryStateFlow)
        } else {
            // All three items are Empty with the last flag false, the same items that
            // SpecialMapCollector builds while the settings are loading.
            val gridCode =
                SettingsItem(SettingsItemType.Empty, ItemContent.Blank, false)
            val gridType =
                SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
            val phaseAssignment =
                SettingsItem(SettingsItemType.Empty, ItemValue.Hidden, false)
            // The title still comes from summarize, so it is built the same way as for real
            // states.
            val title = factory.summarize(gridCode, gridType, phaseAssignment)
            val settings =
                SettingsState(title, gridCode, gridType, phaseAssignment)
            flowOf(Optional.Some(settings))
        }
        collector.emitAll(flow)
    }
}
