/*
 * Turns each state the device connection emits into the status type the screens show, one for one.
 * The use case adds no state or filtering of its own.
 */
package connection

import app.connection.DeviceConnection
import app.installer.connection.toUiConnectionStatus
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The installation's device connection, as the screens show it. */
class ObserveConnectionStatusUseCase(private val connection: DeviceConnection) {
    /**
     * The mapping runs for each collector and each emitted state.
     */
    operator fun invoke(): Flow<UiDeviceConnectionStatus> =
        connection.observeConnectionState().map { it.toUiConnectionStatus() }
}
