/*
 * Plain class holding a device's identity, product and vendor fields, with start-up time kept as a
 * string; without a data modifier, equality is by reference.
 */
package de.telnevio.apps.android.core.entity

class DeviceDetails(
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
