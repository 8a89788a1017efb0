/*
 * Plant-level values, each nullable: maximum DC input, peak power and time zone text.
 */
package plantinfo

data class PlantInfo(
    val dcPowerInputMax: Double?,
    val peakPower: Double?,
    val timeZone: String?
)
