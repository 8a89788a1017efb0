/*
 * Writes the item types of a non-null settings state back into the factory's gridCodeState, first
 * reading one value of gridCodeFlow to compare against. The stored GridCodeState keeps only each
 * item's type, not the whole item.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState
import gridcode.GridCodeState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class GridCodeResultItemsFirst(
    private val factory: GridCodeSettingsItemFactory,
) {

    suspend operator fun invoke(item: SettingsState?) {
        if (item == null) return
        // first() suspends until gridCodeFlow has a value; the check below compares the two values
        // with equals.
        val settings = factory.gridCodeFlow.first()
        // Only store the item types when the emitted state differs from the current one
        if (settings != item) {
            val gridCode = item.gridCode.type
            val gridType = item.gridType.type
            val phaseAssignment = item.phaseAssignment.type
            val configuration = GridCodeState(gridCode, gridType, phaseAssignment)
            // The lambda ignores the current value, so the update replaces whatever is stored with
            // the new configuration.
            factory.gridCodeState.update { configuration }
        }
    }
}
