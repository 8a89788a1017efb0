/*
 * Passes password-screen input and sheet events on to the fragment's view model, which holds the
 * form state; this class keeps none of its own.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

import listener.PasswordScreenListener
import passwordstate.PasswordScreenUiState

class DeviceManagerPasswordCallbacks(private val fragment: DeviceManagerPasswordFragment) :
    PasswordScreenListener {
    override fun onPasswordChanged(password: String) {
        fragment.viewModel.onPasswordChanged(password)
    }

    override fun onPasswordConfirmChanged(passwordConfirm: String) {
        fragment.viewModel.onPasswordConfirmChanged(passwordConfirm)
    }

    override fun hideSheet() {
        fragment.viewModel.hideSheet()
    }

    override fun closeSheet() {
        fragment.viewModel.closeSheet()
    }

    /**
     * Not part of the listener interface, so a caller must hold this concrete type to push an
     * error state.
     */
    fun updateErrorState(uiState: PasswordScreenUiState) {
        fragment.viewModel.updateErrorState(uiState)
    }
}
