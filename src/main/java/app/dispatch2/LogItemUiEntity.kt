package app.dispatch2

/**
 * Entity representing an alert log item displayed in the UI.
 *
 * @property code The error code.
 * @property logId The identifier for the log entry.
 * @property level The log level (e.g., "Error").
 * @property plantName The name of the plant associated with the log.
 * @property date The date of the alert occurrence.
 * @property deviceId The device's id of [productId]
 * @property productId The smart device's product id related to the log, if available.
 * @property plantId The ID of the plant for which the alert was generated.
 * @property message The descriptive message of the alert.
 * @property deviceSerial The serial of the device, if available.
 * @property deviceName The name of the device, if available.
 * @property ownerName The name of the owner, if available.
 * @property hasTroubleShooting Whether troubleshooting is available for the log.
 * @property imageLink The link of the image shown for the log.
 */
data class LogItemUiEntity(
    val code: String = "",
    val logId: String = "",
    val level: String = "",
    val plantName: String = "",
    val date: String = "",
    var deviceId: String = "--",
    var productId: Int = 0,
    val plantId: String = "",
    val message: String = "",
    var deviceSerial: String? = "--",
    var deviceName: String? = "--",
    val ownerName: String? = "--",
    var hasTroubleShooting: Boolean = false,
    val imageLink: String = ""
) : Comparable<LogItemUiEntity?> {

    /**
     * Orders items for sorting: a null item sorts after any item, equal items tie, items of the
     * same level (ignoring case) or of two levels other than "Error" sort by date string
     * descending, and an "Error" item sorts before any item of another level.
     */
    override fun compareTo(other: LogItemUiEntity?): Int {
        if (other == null) return -1
        // Equality covers every field, so two items with the same level and date but different
        // fields compare nonzero only if their dates differ; otherwise the date step returns 0.
        return if (equals(other)) {
            0
        } else if (level.equals(other.level, true)) {
            // Same level: newer dates first
            -date.compareTo(other.date)
        } else if (other.level.equals("Error", true)) {
            // The other item is an "Error" and this one is not, so this one goes after it.
            1
        } else if (level.equals("Error", true)) -1 else -date.compareTo(other.date)
    }

}
