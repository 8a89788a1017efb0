/*
 * Routes the password screen's callbacks to the view model reached through the fragment, passing
 * each text edit and the submit click on unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import app.callbacks.CallbackSink
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import uistate.ViewModelCallbacks

class PlantPasswordClickListener(val fragment: EldeTorPlantPasswordFragment) : CallbackSink {
    /**
     * onStart asks the view model's uiEvents to navigate back, while onStop opens a sheet instead.
     */
    override fun onStart() {
        fragment.viewModel.uiEvents.navigateBack()
    }

    override fun onStop() {
        // The top bar's close asks to confirm leaving the installation (the installation's exit sheet).
        fragment.viewModel.bottomSheet.show(SheetState.Type.ExitConfirmation)
    }

    override fun onPasswordChange(password: String) {
        fragment.viewModel.onPasswordChange(password)
    }

    override fun onPasswordConfirmChange(passwordConfirm: String) {
        fragment.viewModel.onPasswordConfirmChange(passwordConfirm)
    }

    fun onSubmitClick(uiState: ViewModelCallbacks) {
        fragment.viewModel.onSubmitClick(uiState)
    }
}
