/*
 * Holds one userId's plant location address and coordinates, all as strings.
 */
package app.model

/**
 * Every field has a default: asOwnerInfo is true and the strings are empty.
 */
data class CustomerPlantLocationEntity(
    val userId: String = "",
    val streetName: String = "",
    val streetNumber: String = "",
    val zip: String = "",
    val town: String = "",
    val state: String = "",
    val countryName: String = "",
    val countryCode: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val asOwnerInfo: Boolean = true
)
