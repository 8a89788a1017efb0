/*
 * Keyboard action handler that ignores its argument, clears focus without forcing it, and then
 * passes the captured input state to onUiStateChanged.
 */
package app.fallback

import app.fallback.state.GarvaVoInputState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoSettingsCallbacks

class KeyboardDoneAction(private val `$focusState`: androidx.compose.ui.focus.FocusManager, private val `$uiState`: GarvaVoInputState, private val `$stateHolder`: GarvaVoSettingsCallbacks) : (n0.j) -> Unit {
    override fun invoke(item: n0.j) {
        `$focusState`.clearFocus(false)
        `$stateHolder`.onUiStateChanged(`$uiState`)
    }
}
