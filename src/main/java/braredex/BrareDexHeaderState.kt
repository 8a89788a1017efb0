/*
 * Bundles device information and the device's connection status into one immutable value, compared
 * by data-class equality.
 */
package braredex

import de.telnevio.installer.features.device_installation_universe.screen.common.entity.connection.UiDeviceConnectionStatus
import app.deviceinfo.DeviceInfoState

data class BrareDexHeaderState(
    val deviceInfo: DeviceInfoState,
    val connectionStatus: UiDeviceConnectionStatus,
)
