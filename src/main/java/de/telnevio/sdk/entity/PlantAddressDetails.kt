/*
 * Plant location with text fields that cannot be null; longitude, latitude and elevation are
 * doubles here, whereas PlantAddress keeps coordinates as nullable strings.
 */
package de.telnevio.sdk.entity

class PlantAddressDetails(
    val plantCountryName: String,
    val plantFederalState: String,
    val plantCity: String,
    val plantZipCode: String,
    val plantStreet: String,
    val plantStreetNo: String,
    val plantLongitude: Double,
    val plantLatitude: Double,
    val plantElevation: Double
)
