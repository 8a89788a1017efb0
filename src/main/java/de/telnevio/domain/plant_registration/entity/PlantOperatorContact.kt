/*
 * Holds one plant operator's contact record: a required user id plus name, address, coordinates,
 * email and phone, all mutable strings that default to empty.
 */
package de.telnevio.domain.plant_registration.entity

/**
 * By default it is an owner operator: contactType "operator", isOwnerAccount true,
 * isInstallerAccount false. The two flags are set independently, so both can be true.
 */
data class PlantOperatorContact(
        var userId : String,
        var contactType: String = "operator",
        var isInstallerAccount: Boolean = false,
        var isOwnerAccount: Boolean = true,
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
) {

}
