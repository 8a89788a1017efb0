/*
 * Pairs one roof orientation with its area, listed in profitability inputs.
 */
package de.telnevio.domain.customer.entity

data class RoofOrientationAndArea(
    val orientation: OrientationDetails,
    val area: Double
)
