/*
 * Relays bottom-sheet clicks to the fragment's view model, keeping no state and reading the view
 * model on each call.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import listener.BottomSheetListener

class DeviceManagerPasswordActions(private val fragment: DeviceManagerPasswordFragment) :
    BottomSheetListener {
    override fun onCloseClick() {
        fragment.viewModel.closeSheet()
    }

    override fun navigateBack() {
        fragment.viewModel.navigateBackToInfo()
    }

    override fun showInfoSheet() {
        fragment.viewModel.showInfoSheet()
    }

    /**
     * Back only hides the sheet; closing goes through closeSheet instead.
     */
    override fun onBackClick() {
        fragment.viewModel.hideSheet()
    }
}
