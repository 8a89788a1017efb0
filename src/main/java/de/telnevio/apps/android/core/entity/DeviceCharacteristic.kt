/*
 * Deprecated data class pairing a DeviceCategory with a DeviceSubCategory, so equality compares
 * both values.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("Replaced by tags")
data class DeviceCharacteristic(val category: DeviceCategory, val subCategory: DeviceSubCategory)
