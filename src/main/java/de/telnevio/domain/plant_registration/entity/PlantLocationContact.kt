/*
 * Holds an address and coordinates tied to a userId, with every field mutable and coordinates kept
 * as strings.
 */
package de.telnevio.domain.plant_registration.entity

/**
 * Only userId is required; every other field defaults to an empty string, except
 * isBasedOnOwnerInfo, which defaults to true.
 */
data class PlantLocationContact(
    var userId: String,
    var contactType: String = "",
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var countryName: String = "",
    var countryCode: String = "",
    var isBasedOnOwnerInfo: Boolean = true,
    var latitude: String = "",
    var longitude: String = ""
)
