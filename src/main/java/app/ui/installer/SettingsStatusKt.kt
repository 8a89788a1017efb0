package app.ui.installer

import app.connection.state.ConnectionState

/**
 * This function checks if user attention needed to fix the connection issue
 */
public fun ConnectionState.isAttentionNeeded(): Boolean = when(this) {
    // Connected and idle states are normal, so no prompt is shown for them.
    is ConnectionState.Connected, is ConnectionState.IdleState -> false
    // These states need user action to recover.
    is ConnectionState.ErrorState, is ConnectionState.LostState, is ConnectionState.WifiDisabledState -> true
}
