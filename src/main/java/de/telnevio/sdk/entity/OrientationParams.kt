/*
 * Azimuth and slope pair that cannot be null, unlike Orientation, whose fields may be null.
 */
package de.telnevio.sdk.entity

data class OrientationParams(
    val azimuth: Int,
    val collectorSlope: Int
)
