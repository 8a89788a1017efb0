package app.dispatch2

/**
 * Entity representing device data.
 *
 * @property device The specific device details entity, or null.
 * @property hasTroubleShooting Whether the device has troubleshooting.
 *
 */
data class DeviceDataEntity(
    val device: DeviceDetailsEntity? = null,
    val hasTroubleShooting: Boolean = false
)
