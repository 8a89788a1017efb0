/*
 * Forwards each focus change to onFocusChanged with FocusValidator.check's result and the login
 * state fixed when the handler was built.
 */
package connection

import androidx.compose.ui.focus.FocusState

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

import focus.FocusValidator

class PasswordFocusHandler(
    private val onFocusChanged: (Boolean, ConnectionBodyState.Login) -> Unit,
    private val login: ConnectionBodyState.Login
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) = onFocusChanged(FocusValidator.check(focusState), login)
}
