/*
 * Pair of optional orientation values that toSdk passes field by field into the SDK Orientation,
 * nulls included.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.Orientation

data class PlanningOrientationDetails(
    val azimuth: Int?,
    val collectorSlope: Int?,
) {
    fun toSdk(): Orientation =
        Orientation(
            azimuth = azimuth,
            collectorSlope = collectorSlope,
        )
}
