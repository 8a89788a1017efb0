/*
 * Holds a customer's plant address and coordinates as mutable strings, each defaulting to empty,
 * plus an asOwnerInfo flag defaulting to true.
 */
package de.telnevio.domain.customer.entity

data class CustomerPlantLocationEntity(
    var userId: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var state: String = "",
    var countryName: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var asOwnerInfo: Boolean = true
)
