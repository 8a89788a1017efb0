/*
 * Holds a plant's postal address, coordinates and elevation as deserialized by Gson, with JSON
 * keys bound through SerializedName to property names carrying a plant prefix, and every value
 * nullable.
 */
package de.telnevio.sdk.rest.model

import com.google.gson.annotations.SerializedName

internal class ApiPlantAddressDetails(
    @SerializedName("country") val plantCountryName: String?,
    @SerializedName("federalState") val plantFederalState: String?,
    @SerializedName("city") val plantCity: String?,
    @SerializedName("zipCode") val plantZipCode: String?,
    @SerializedName("street") val plantStreet: String?,
    @SerializedName("streetNo") val plantStreetNo: String?,
    @SerializedName("longitude") val plantLongitude: Double?,
    @SerializedName("latitude") val plantLatitude: Double?,
    @SerializedName("elevation") val plantElevation: Double?,
)
