package connection

import app.connection.DeviceConnection
import app.connection.state.ConnectionState
import kotlinx.coroutines.flow.Flow

/** The installation's connection to the device, as its state (connected, lost, ...). */
class ObserveDeviceConnectionStatusUseCase(private val connection: DeviceConnection) {
    operator fun invoke(): Flow<ConnectionState> = connection.observeConnectionState()
}
