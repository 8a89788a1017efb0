/*
 * Handles the field's keyboard action by clearing focus and then submitting through the click
 * listener, passing along the stored callbacks.
 */
package app.update.portal

import androidx.compose.ui.focus.FocusManager as BottomSheetController
import portal.ViewModelCallbacks
import androidx.compose.foundation.text.KeyboardActionScope
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password.PlantPasswordClickListener

internal class KeyboardActionsHandler(val uiState: ViewModelCallbacks, val focusManager: BottomSheetController, val passwordViewModel: PlantPasswordClickListener): Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // With force set to false, focus stays if the focused element has captured it.
        this.focusManager.clearFocus(false)
        this.passwordViewModel.onSubmitClick(this.uiState)
    }
}
