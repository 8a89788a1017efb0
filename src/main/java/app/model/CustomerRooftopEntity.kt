/*
 * Stores one userId's roof details, keeping angle and space as text rather than numbers.
 */
package app.model

data class CustomerRooftopEntity(
    val userId: String = "",
    val angle: String = "", // Neigungswinkel
    val direction: String = "", // Ausrichtung
    val space: String = "", // Fläche
    val comments: String = "" // Anmerkungen
)
