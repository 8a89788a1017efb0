package handlers

import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions
import subdevice.password.SubDevicePasswordUiState

/**
 * The sub-device password's continue button: hides the keyboard, then checks the form of [uiState]
 * and submits it (as the form's Done key does).
 */
class ButtonClickAction(
    private val focusManager: FocusManager,
    private val actions: SubDevicePasswordActions,
    private val uiState: SubDevicePasswordUiState,
) : () -> Unit {
    override fun invoke() {
        focusManager.clearFocus()
        actions.validateForm(uiState)
    }
}
