package wifi.password.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password.WifiSettingsPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions
import subdevice.password.SubDevicePasswordUiState

/**
 * KeyboardActions Handler für Passwort-State
 */
public class KeyboardActionsHandler(
    val focusManager: FocusManager,
    val actions: Any,
    val uiState: Any,
    val variant: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        // Variant 0 expects Wifi actions and state; any other value expects sub-device actions and
        // state, and a mismatch throws ClassCastException.
        when (variant) {
            0 -> {
                // Focus is cleared first so the keyboard closes before the state is handed on.
                focusManager.clearFocus(false)
                (actions as WifiSettingsPasswordActions).onUiStateChanged(uiState as WifiSettingsPasswordUiState)
            }
            else -> {
                focusManager.clearFocus(false)
                (actions as SubDevicePasswordActions).validateForm(uiState as SubDevicePasswordUiState)
            }
        }
    }

}
