/*
 * Mutable rooftop details for a user, each field defaulting to an empty string.
 */
package app.ui.model

data class CustomerRooftopUI(
    var userId: String = "",
    var angle: String = "",
    var direction: String = "",
    var space: String = "",
    var comments: String = ""
)
