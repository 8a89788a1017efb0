/*
 * Holds a contact's name, address, coordinates, email and phone as mutable strings keyed by
 * userId; only userId must be given, contactType defaults to owner and every other field to an
 * empty string.
 */
package de.telnevio.domain.plant_registration.entity

data class PlantOwnerContact(
    var userId: String,
    var contactType: String = "owner",
    var title: String = "",
    var company: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var countryName: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var email: String = "",
    var phone: String = ""
)
