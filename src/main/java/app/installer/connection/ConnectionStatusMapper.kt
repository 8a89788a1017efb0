package app.installer.connection

import app.connection.state.ConnectionState
import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus

/**
 * Maps [ConnectionState] to [UiDeviceConnectionStatus].
 */
fun ConnectionState.toUiConnectionStatus(): UiDeviceConnectionStatus =
    when (this) {
        is ConnectionState.Connected -> UiDeviceConnectionStatus.Connected
        is ConnectionState.ErrorState -> UiDeviceConnectionStatus.DeviceConnectionError
        // Idle shows as still connecting, and both a lost link and disabled Wi-Fi collapse into
        // the same Wi-Fi error.
        is ConnectionState.IdleState -> UiDeviceConnectionStatus.Connecting
        is ConnectionState.LostState, is ConnectionState.WifiDisabledState -> UiDeviceConnectionStatus.WifiError
    }
