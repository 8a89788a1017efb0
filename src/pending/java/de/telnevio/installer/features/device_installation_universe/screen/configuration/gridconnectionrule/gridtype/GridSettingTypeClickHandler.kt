package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype

import androidx.lifecycle.viewModelScope
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.launch
import grid.settings.model.GridSettingType

/**
 * A click handler for grid setting types in the GridSettingTypeSettingsFragment.
 *
 * @property owner The enclosing GridSettingTypeSettingsEventHandler instance.
 * @property sheetState The SheetState.ConfigSheetState representing the current state of the config sheet.
 */
private class GridSettingTypeClickHandler(
    private val owner: de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsEventHandler,
    private val sheetState: SheetState.ConfigSheetState,
) : (GridSettingType) -> Unit {
    /**
     * Invokes the click handler for grid setting types.
     *
     * This function retrieves the component ID from the sheet state, hides the bottom sheet
     * through the view model and launches a coroutine to handle the click action on the
     * selected grid setting type.
     *
     * @param gridSettingType The selected grid setting type.
     */
    override fun invoke(gridSettingType: GridSettingType) {
        // The cast throws if the handler was built with any config sheet state other than
        // ComponentSelection.
        val componentId = (sheetState as SheetState.ConfigSheetState.ComponentSelection).componentId
        val viewmodel = owner.fragment.viewModel
        // The sheet is hidden before the coroutine starts, so it closes even if handling the click
        // later suspends or fails.
        viewmodel.navigator.navigate(SheetState.Hidden)
        // The work runs in the view model scope, so it outlives the fragment and is cancelled only
        // when the view model is cleared.
        viewmodel.viewModelScope.launch { viewmodel.onGridSettingTypeClick(componentId, gridSettingType.gridSettingTypeId) }
    }
}
