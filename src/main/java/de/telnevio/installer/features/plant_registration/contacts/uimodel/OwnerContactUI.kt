/*
 * Holds one owner contact as a mutable data class of plain strings covering name, company,
 * address, coordinates and contact details.
 */
package de.telnevio.installer.features.plant_registration.contacts.uimodel

/**
 * Only userId and type must be given; every other field defaults to an empty string, and copy() or
 * equality compare all sixteen fields.
 */
data class OwnerContactUI(
    var userId: String,
    var type: String,
    var title: String = "",
    var company: String = "",
    var lastName: String = "",
    var firstName: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var country: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = "",
    var email: String = "",
    var phone: String = ""
)
