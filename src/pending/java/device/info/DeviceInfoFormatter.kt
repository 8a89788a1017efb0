/*
 * Turns device info states into quoted display strings inside composition, reading resources from
 * the current LocalContext.
 */
package device.info

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.deviceinfo.DeviceInfoState

object DeviceInfoFormatter {
  @Composable
  fun formatDeviceInfo(deviceInfoState: DeviceInfoState): String {
    val item: Context = LocalContext.current
    // Keyed on the state, so the strings are rebuilt only when the state changes; a null device
    // name falls back to the common_sunny_universe string before it is quoted.
    return remember(deviceInfoState) {
      val serialNumber = item.getString(R.string.common_serial_number, deviceInfoState.serialNumber)
      val deviceName = deviceInfoState.deviceName ?: item.getString(R.string.common_sunny_universe)
      "\"" + deviceName + "\" (" + serialNumber + ")"
    }
  }

  @Composable
  fun formatDeviceInfoList(devices: Set<DeviceInfoState>): String {
    // Joins the entries with the default ", " separator, so an empty set yields an empty string.
    return devices.map { device -> formatDeviceInfo(device) }.joinToString()
  }
}
