/*
 * Keyboard action for the password field: clears focus, then asks the callbacks to update the
 * error state from the given screen state.
 */
package app.devicemanager.password

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager as BottomSheetController
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordCallbacks
import passwordscreen.PasswordScreenUiState

class HideKeyboardActionLambda(
    private val focusManager: BottomSheetController,
    private val viewModel: DeviceManagerPasswordCallbacks,
    private val request: PasswordScreenUiState
): Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Passing false does not force focus off a component that has captured it.
        focusManager.clearFocus(false)
        viewModel.updateErrorState(request)
    }
}
