package de.telnevio.sdk.entity

import de.telnevio.sdk.NO_DATE
import de.telnevio.sdk.NO_INT
import org.threeten.bp.LocalDateTime

/**
 * Plant installation entity.
 * An installation information object of an SMA plant.
 *
 * @property plantId The string identifier of the plant
 * @property plantName The name of the plant
 * @property plantDescription The description of the plant
 * @property plantPeakPower The peak power of the plant
 * @property plantDcPowerInputMax Maximum DC input power of the plant
 * @property plantFeedInTariff The feed-in tariff of the plant
 * @property plantStartUpUtc The start-up date of the plant (Coordinated Universal Time)
 * @property orientTrackingH 'True' if solar panels track the sun horizontally, 'False' otherwise.
 * @property orientTrackingV 'True' if solar panels track the sun vertically, 'False' otherwise.
 * @property orientAzimuth The azimuth of the plant
 * @property orientCollectorSlope The collector slope of the plant
 */
class PlantInstallation(
    val plantId: String,
    val plantName: String,
    val plantDescription: String,
    val plantPeakPower: Double,
    val plantDcPowerInputMax: Double,
    val plantFeedInTariff: Double,
    val plantStartUpUtc: LocalDateTime,
    val orientTrackingH: Boolean,
    val orientTrackingV: Boolean,
    val orientAzimuth: Int,
    val orientCollectorSlope: Int
) {
    /**
     * Empty placeholder for missing installation data. Strings are blank, power and tariff values
     * are 0.0, and both tracking flags are false.
     */
    companion object {
        /**
         * A start-up time of NO_DATE and orientation values of NO_INT mark those fields as
         * unknown. This keeps them apart from a real azimuth or slope of 0, so compare against
         * these constants rather than a literal.
         */
        val NO_INSTALLATION = PlantInstallation(
            "",
            "",
            "",
            0.0,
            0.0,
            0.0,
            NO_DATE,
            false,
            false,
            NO_INT,
            NO_INT
        )
    }
}
