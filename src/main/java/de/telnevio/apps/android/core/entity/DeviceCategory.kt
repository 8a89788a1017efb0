/*
 * Deprecated two-value category that DeviceCharacteristic pairs with a DeviceSubCategory.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("Replaced by tags")
enum class DeviceCategory {
    CONSUMER,
    UNKNOWN
}
