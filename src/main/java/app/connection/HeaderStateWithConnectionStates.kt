package app.connection

import app.connection.state.ConnectionState
import braredex.BrareDexHeaderState

/**
 * Holds the previous and the current connection state together with the connection header state.
 */
data class HeaderStateWithConnectionStates(
    val previousConnectionState: ConnectionState?,
    val currentConnectionState: ConnectionState,
    val connectionHeaderState: BrareDexHeaderState,
)
