/*
 * Describes one device of a plant: its identity, vendor and product data, characteristic,
 * generator power and active state, with a non-nullable threeten-backport deactivatedAt time.
 */
package de.telnevio.apps.android.core.entity

import org.threeten.bp.LocalDateTime

@Deprecated("Split into Plant Management startup")
data class PlantDevice(
    val deviceId: String,
    val name: String,
    val timezone: String,
    val characteristic: DeviceCharacteristic,
    val serial: String,
    val type: String,
    val product: String,
    val productId: String,
    val vendor: String,
    val generatorPower: Float,
    val isActive: Boolean,
    val deactivatedAt: LocalDateTime
)
