/*
 * Merges a GridCodeState into the current settings state. Each of the three items is updated
 * through SettingsItem.update with the matching field, and the title is then rebuilt from the
 * updated items by the factory's summarize.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import gridcode.GridCodeState
import items.SettingsItem

internal class GridCodeItemFlowFunction(
    private val factory: GridCodeSettingsItemFactory,
) {

    operator fun invoke(
        state: SettingsState?, settings: GridCodeState,
    ): SettingsState? {
        // A null state gives null without reading the settings.
        if (state == null) return null
        val gridCode = SettingsItem.update(state.gridCode, settings.gridCode)
        val gridType = SettingsItem.update(state.gridType, settings.gridType)
        val phaseAssignment = SettingsItem.update(state.phaseAssignment, settings.phaseAssignment)
        val title = factory.summarize(gridCode, gridType, phaseAssignment)
        return SettingsState(title, gridCode, gridType, phaseAssignment)
    }

}
