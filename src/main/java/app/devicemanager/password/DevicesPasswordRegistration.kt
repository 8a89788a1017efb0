package app.devicemanager.password

import de.telnevio.apps.android.digitaltwin.entity.device.management.DeviceList

/**
 * Contains the [password] for registration and the [deviceList]
 * that needs to be registered
 */
internal data class DevicesPasswordRegistration(
    val password: String,
    val deviceList: DeviceList
)
