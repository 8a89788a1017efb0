package de.telnevio.sdk.entity

/**
 * A DeviceDetails holds the information about a device
 */
class DeviceDetails (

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
