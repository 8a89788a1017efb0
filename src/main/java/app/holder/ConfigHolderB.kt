package app.holder

import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.installer.connection.toUiConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus

/** The installation's device connection, as the portal registration screens watch it. */
class ConfigHolderB(connection: DeviceConnection) {
    val connectionMonitor = ConnectionMonitor(connection)

    /** The same monitor, for the screens that call it `wrapped` (system time, completion). */
    val wrapped: ConnectionMonitor get() = connectionMonitor

    class ConnectionMonitor(private val connection: DeviceConnection) {
        /** The connection's state now and its changes (Idle until the device was first reached). */
        fun connectionState(): StateFlow<ConnectionState> = connection.connectionState

        /** The same as [connectionState]. */
        fun observe(): StateFlow<ConnectionState> = connectionState()

        /** The connection's state as the screens' headers show it. */
        fun observeConnectionStatus(): Flow<UiDeviceConnectionStatus> = connectionState().map { it.toUiConnectionStatus() }
    }
}
