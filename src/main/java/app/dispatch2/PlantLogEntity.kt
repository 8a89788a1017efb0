package app.dispatch2

/**
 * Entity representing a log message associated with a plant.
 *
 * @property logId The identifier for the log entry.
 * @property timestamp The timestamp of the log entry.
 * @property message The message associated with the log entry.
 * @property level The log severity level.
 * @property plantId The ID of the plant associated with the log entry.
 * @property deviceId The ID of the device associated with the log entry.
 */
data class PlantLogEntity(
    val logId: String,
    val timestamp: String,
    val message: String,
    val level: String,
    val plantId: String,
    val deviceId: String
)
