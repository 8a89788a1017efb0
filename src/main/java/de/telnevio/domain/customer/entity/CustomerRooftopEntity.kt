/*
 * Mutable rooftop details for a user, with every field defaulting to an empty string.
 */
package de.telnevio.domain.customer.entity

data class CustomerRooftopEntity(
    var userId: String = "",
    var angle: String  = "",
    var direction: String  = "",
    var space: String = "",
    var comments: String = ""
) {
    /**
     * Only angle, direction and space are checked, so an empty comments or userId still counts as
     * filled.
     */
    fun isFilled() = angle.isNotEmpty() && direction.isNotEmpty() && space.isNotEmpty()
}
