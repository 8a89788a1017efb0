package de.telnevio.domain.failure_report.entity

/**
 * Immutable value holding one device's identity, vendor and product data; startUpUtc is kept as a
 * String, not a parsed time.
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
