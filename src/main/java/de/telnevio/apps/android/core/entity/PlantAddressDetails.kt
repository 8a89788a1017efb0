/*
 * Holds one plant's postal address and geographic position as immutable values; longitude,
 * latitude and elevation are plain doubles with no range checks.
 */
package de.telnevio.apps.android.core.entity

@Deprecated("Split into Plant Management startup")
data class PlantAddressDetails(
    val plantCountryName: String,
    val plantFederalState: String,
    val plantCity: String,
    val plantZipCode: String,
    val plantStreet: String,
    val plantStreetNo: String,
    val plantLongitude: Double,
    val plantLatitude: Double,
    val plantElevation: Double,
)
