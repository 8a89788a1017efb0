/*
 * Mutable, serializable address record; every field has a default, so a blank instance can be
 * created and filled in field by field.
 */
package de.telnevio.installer.features.plant_registration.contacts.uimodel

import java.io.Serializable

data class LocationUI(
    var userId: String = "",
    var asOwnerInfo: Boolean = true,
    var streetName: String = "",
    var streetNumber: String = "",
    var zip: String = "",
    var town: String = "",
    var state: String = "",
    var country: String = "",
    var countryCode: String = "",
    var latitude: String = "",
    var longitude: String = ""
): Serializable {
}
