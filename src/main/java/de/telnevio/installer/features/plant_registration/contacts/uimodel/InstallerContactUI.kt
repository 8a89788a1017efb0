/*
 * Mutable contact record for plant registration, in which only type and userId are required and
 * every other field defaults to an empty string or false.
 */
package de.telnevio.installer.features.plant_registration.contacts.uimodel

/**
 * Coordinates and phone numbers are kept as strings, so empty means unset.
 */
data class InstallerContactUI(
    var type: String,
    var userId: String,
    var isInstallerAccount: Boolean = false,

    var taxId: String = "",

    var customerName: String = "",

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
    var mobileNumber: String = ""
)
