/*
 * Holds a contact record as mutable fields. Only userId must be supplied, contactType defaults to
 * "installer" with isInstallerAccount true, and every other field starts as an empty string,
 * latitude and longitude included.
 */
package de.telnevio.domain.plant_registration.entity

data class PlantInstallerContact(
    var userId: String,
    var contactType: String = "installer",
    var isInstallerAccount: Boolean = true,
    var taxId: String = "",
    var customerNumber: String = "",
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
    var phone: String = "",
    var mobile: String = "",
)
