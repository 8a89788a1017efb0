/*
 * One deprecated log entry that ties a timestamped message and level to a plant and a device.
 */
package de.telnevio.apps.android.core.entity

@Deprecated(message = "Cloud API")
data class PlantLog(
    val logId: String,
    val timestamp: String,
    val message: String,
    val level: String,
    val plantId: String,
    val deviceId: String
)
