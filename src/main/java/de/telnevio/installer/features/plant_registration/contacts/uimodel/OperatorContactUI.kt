/*
 * Holds one operator contact as a mutable value for the UI; every field except userId defaults to
 * an empty string or false.
 */
package de.telnevio.installer.features.plant_registration.contacts.uimodel

/**
 * Latitude and longitude are kept as strings, and because every property is a var, the generated
 * equals and hashCode change whenever a field is edited.
 */
data class OperatorContactUI(
    var userId: String,
    var type: String = "",
    var asInstallerAccount: Boolean = false,
    var asOwnerAccount: Boolean = false,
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
    var phone: String = "",
)
