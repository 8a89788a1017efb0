/*
 * Holds one customer contact's name, postal address, coordinates, email, phone and agreement
 * acceptance as mutable fields.
 */
package de.telnevio.domain.customer.entity

/**
 * Every property has a default, so a no-argument instance has empty strings, contactType "owner"
 * and agreementAccepted false; coordinates are strings.
 */
data class CustomerContactEntity(
    var userId: String = "",
    var contactType: String = "owner",
    var title: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var state: String = "",
    var countryName: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var email: String = "",
    var phone: String = "",
    var agreementAccepted: Boolean = false
)
