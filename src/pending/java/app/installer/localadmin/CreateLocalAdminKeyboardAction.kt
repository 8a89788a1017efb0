/*
 * Keyboard action handler that clears focus without forcing it, then asks the callbacks to
 * validate the form using the UI state this handler was built with.
 */
package app.installer.localadmin

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.localadmin.create.CreateLocalAdminCallbacks

class CreateLocalAdminKeyboardAction(
    private val keyboardController: FocusManager,
    private val viewModelProvider: CreateLocalAdminCallbacks,
    private val uiState: CreateLocalAdminScreenUiState
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        keyboardController.clearFocus(false)
        viewModelProvider.validateForm(uiState)
    }
}
