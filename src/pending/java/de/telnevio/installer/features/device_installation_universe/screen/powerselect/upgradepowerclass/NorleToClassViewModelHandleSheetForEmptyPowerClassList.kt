/*
 * Checks a component-to-power-class map with the view model's isEmptyPowerClassList and emits the
 * EmptyPowerClassList sheet on sheetContent only when that check passes.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.upgradepowerclass

import app.device2.GarvaVoRequestType.ComponentId
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import powerselect.PowerClass

internal class NorleToClassViewModelHandleSheetForEmptyPowerClassList(
    private val viewModel: NorleToClassViewModel
) {
    // Shows the empty power class list sheet when power classes are empty
    suspend operator fun invoke(
        powerClasses: Map<ComponentId, PowerClass?>
    ) {
        // Whether null PowerClass values count as empty is decided by the view model, not here.
        if (viewModel.isEmptyPowerClassList(powerClasses)) {
            viewModel.sheetContent.emit(SheetState.Sheet.EmptyPowerClassList)
        }
    }
}
