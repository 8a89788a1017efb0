/*
 * Immutable pair of whole-number azimuth and collector slope, with value equality and copy from
 * the data class.
 */
package de.telnevio.domain.customer.entity

data class OrientationDetails(
    val azimuth: Int,
    val collectorSlope: Int
)
