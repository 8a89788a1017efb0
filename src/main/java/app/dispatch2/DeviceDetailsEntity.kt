package app.dispatch2

/**
 * Entity representing the details of a single device.
 *
 */
data class DeviceDetailsEntity(
    val deviceId: String,
    val isResetted: Boolean,
    val name: String,
    val product: String,
    val serial: String,
    val startUpUtc: String,
    val termsOfGuarantee: String,
    val type: String,
    val vendor: String,
    val productId: Int
)
