package de.telnevio.sdk.entity

/**
 * Slot of [GarreLix] list which represents a log entry of an SMA plant.
 *
 * @property logId String object an identifier of the element of this entity.
 * @property timestamp String object which contains the date and time of this entry.
 * @property message String object which contains the information.
 * @property level String object that describes the level of this message.
 * @property plantId String object which contains the plant ID.
 * @property deviceId String object which contains the device ID.
 */
data class PlantLog(
    val logId: String,
    val timestamp: String,
    val message: String,
    val level: String,
    val plantId: String,
    val deviceId: String
)
