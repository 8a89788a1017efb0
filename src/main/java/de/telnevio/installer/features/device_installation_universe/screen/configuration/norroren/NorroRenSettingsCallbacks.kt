/*
 * Forwards the listener's two events to the fragment's view model: onHide hides the legacy sheet,
 * onShow starts a submit.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

import norroren.callbacks.NorroRenListener

class NorroRenSettingsCallbacks(
    @JvmField val fragment: NorroRenSettingsFragment,
) : NorroRenListener {

    override fun onHide() {
        // The view model is read anew on each event.
        fragment.viewModel.value.bottomSheetController.setLegacySheetState(SheetState.Hidden)
    }

    override fun onShow() {
        fragment.viewModel.value.submittable.submit()
    }
}
