/*
 * Describes one plant's installation: peak and DC input power, feed-in tariff, CO2 avoidance
 * factor, start-up time in UTC and panel orientation, plus a placeholder for when none is known.
 */
package de.telnevio.apps.android.core.entity

import app.apierror.DateTimeConstants
import org.threeten.bp.LocalDateTime

data class PlantInstallation(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val plantPeakPower: Double,
    val plantDcPowerInputMax: Double,
    val plantFeedInTariff: Double,
    val plantCo2AvoidanceFactor: Double,
    val plantStartUpUtc: LocalDateTime,
    val orientTrackingH: Boolean,
    val orientTrackingV: Boolean,
    val orientAzimuth: Int,
    val orientCollectorSlope: Int
) {
    companion object {
        /**
         * The placeholder has empty strings, zero power and tariff, the minimum date and
         * Int.MIN_VALUE orientation, but keeps the CO2 factor at 0.65.
         */
        val NO_INSTALLATION: PlantInstallation = PlantInstallation(
            "", "", "", 0.0, 0.0, 0.0,
            0.65, DateTimeConstants.MIN_DATE_TIME, false, false,
            Int.MIN_VALUE, Int.MIN_VALUE
        )
    }
}
