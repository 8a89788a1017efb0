package de.telnevio.sdk.entity

/**
 * Orientation properties of the PV modules in the plant.
 *
 * @property azimuth Azimuth of the PV modules, if known.
 * @property collectorSlope Slope of the PV modules, if known.
 */
data class Orientation(
    val azimuth: Int?,
    val collectorSlope: Int?
)
