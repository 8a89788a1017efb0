package app.installation2

import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A device connection repository as the connection listeners (UserValidationHandler kind 0) see
 * it: the connection state they move on.
 */
interface ConnectionStateOwner {
    val connectionState: MutableStateFlow<ConnectionState>
}
