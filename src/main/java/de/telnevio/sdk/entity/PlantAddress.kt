/*
 * Plant address and coordinates, every field nullable, with latitude and longitude kept as
 * strings.
 */
package de.telnevio.sdk.entity

data class PlantAddress(
    val city: String?,
    val country: String?,
    val latitude: String?,
    val longitude: String?,
    val state: String?,
    val street: String?,
    val streetNo: String?,
    val zipCode: String?
)
