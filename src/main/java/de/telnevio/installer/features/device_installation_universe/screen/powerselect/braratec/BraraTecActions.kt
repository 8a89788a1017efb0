/*
 * Turns screen and sheet events into view model calls, always reaching the view model through the
 * held fragment. Back and onShow both send the overview screen event on the event channel. onHide
 * sets the sheet to Hidden, and checkbox changes edit the selectedTypes flow.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardListener
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import uistate.ContentUiState
import uistate.DeviceItemUiState
import kotlinx.coroutines.flow.update

class BraraTecActions(
    val fragment: BraraTecFragment
) : DashboardListener {
    override fun onShow() = fragment.viewModel.eventChannel.showOverviewScreen()

    override fun onHide() = fragment.viewModel.sheetHolder.updateSheetState(SheetState.Hidden)

    override fun onComponentCheckChange(
        componentId: ComponentIdConfig,
        isEnable: Boolean
    ) {
        // update runs this lambda again if another writer changes selectedTypes first, so the
        // lambda must only compute the new value from the one it is given.
        fragment.viewModel.selectedTypes.update {
            if (isEnable) {
                it + componentId
            } else {
                it - componentId
            }
        }
    }

    // The screen's calls (BraraTecScreenKt): back, close, continue, a device's checkbox.
    fun onBackClick() = onShow()

    // the installation's close confirmation
    fun onCloseAction() = fragment.viewModel.sheetHolder.show(SheetState.Type.ExitConfirmation)

    fun onConfirmClick(content: ContentUiState) = fragment.viewModel.onContinueClick(content)

    /**
     * Passes the negated current state, so a selected item gets unchecked and an unselected one
     * gets checked.
     */
    fun onItemClick(componentId: ComponentIdConfig, item: DeviceItemUiState) = onComponentCheckChange(componentId, !item.deviceSelected)
}
