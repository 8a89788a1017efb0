/*
 * Stores each non-null settings state as the current value of the factory's gridCodeFlow; a null
 * state is ignored and the previous value stays.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.factory

import de.telnevio.installer.features.device_installation_universe.screen.configuration.state.SettingsState

internal class GridCodeResultItemsSecond(
    private val factory: GridCodeSettingsItemFactory,
) {

    suspend operator fun invoke(item: SettingsState?) {
        if (item == null) return
        factory.gridCodeFlow.value = item
    }
}
