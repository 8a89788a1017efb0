/*
 * Holds a panel orientation in which azimuth and collector slope may each be null.
 */
package de.telnevio.apps.android.core.entity

data class Orientation(
    val azimuth: Int?,
    val collectorSlope: Int?,
)
