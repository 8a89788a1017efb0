/*
 * Mutable rooftop form state; every field defaults to empty, and isFilled treats angle, direction
 * and space as required but ignores userId and comments.
 */
package de.telnevio.installer.features.customer.uimodel

data class CustomerRooftopUI(
    var userId: String = "",
    var angle: String = "",
    var direction: String = "",
    var space: String = "",
    var comments: String = ""
) {
    fun isFilled(): Boolean =
            angle.isNotEmpty() && direction.isNotEmpty() && space.isNotEmpty()
}
