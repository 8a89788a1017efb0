package app.holder

import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** The installation's device connection, as the portal registration screens watch it. */
class ConfigHolderB(connection: DeviceConnection) {
    val connectionMonitor = ConnectionMonitor(connection)

    class ConnectionMonitor(private val connection: DeviceConnection) {
        /** The connection's state now and its changes (Idle until the device was first reached). */
        fun connectionState(): StateFlow<ConnectionState> = connection.connectionState
    }
}
