/*
 * Keyboard action for the ethernet settings form: it clears focus, then hands the stored UI state
 * to onStateChanged.
 */
package ethernet.settings.ui

import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.connection.ethernet.EthernetSettingsActions
import androidx.compose.foundation.text.KeyboardActionScope

class EthernetKeyboardActionLambda(private val focusManager: FocusManager, private val uiState: EthernetSettingsUiState, private val screen: EthernetSettingsActions) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope){
        // The clear is not forced, so a focused field may refuse to give up focus.
        focusManager.clearFocus(false)
        screen.onStateChanged(uiState)
    }
}
