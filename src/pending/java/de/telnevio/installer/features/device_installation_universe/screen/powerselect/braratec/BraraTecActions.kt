package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import callback.contract.DashboardListener
import app.device2.GarvaVoRequestType.ComponentId as ComponentIdConfig
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update

/**
 * Routes screen callbacks into the fragment's view model; reads viewModel lazily on each call.
 */
class BraraTecActions(
    val fragment: BraraTecFragment
) : DashboardListener {
    override fun onShow() = fragment.viewModel.eventChannel.sendShowScreen()

    override fun onHide() = fragment.viewModel.sheetHolder.updateOwnerSelectionSheetState(SheetState.Hidden.Closed)

    override fun onComponentCheckChange(
        componentId: ComponentIdConfig,
        isEnable: Boolean
    ) {
        // update retries on concurrent changes, so parallel toggles are not lost.
        fragment.viewModel.selectedTypes.update {
            if (isEnable) {
                // Adding an already selected id or removing an absent one leaves the collection
                // unchanged if it is a set.
                it + componentId
            } else {
                it - componentId
            }
        }
    }
}
