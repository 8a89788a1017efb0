/*
 * Copies nullable width, height and area unchanged into the SDK RoofArea.
 */
package de.telnevio.domain.customer.entity

import de.telnevio.sdk.entity.RoofArea

data class PlanningRoofArea(
        val width: Float? = null,
        val height: Float? = null,
        val area: Float?) {
    fun toSdk() = RoofArea(width, height, area)
}
