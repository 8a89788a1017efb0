/*
 * Holds a panel orientation in which azimuth and collector slope are both required integers.
 */
package de.telnevio.apps.android.core.entity

data class OrientationParams(
    val azimuth: Int,
    val collectorSlope: Int,
)
