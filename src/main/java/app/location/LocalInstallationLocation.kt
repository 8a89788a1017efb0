/*
 * Holds a location's address parts and coordinates for Gson. Every field is nullable, so a missing
 * JSON key becomes null. Each SerializedName repeats its property name, so renaming a property
 * leaves the JSON key unchanged.
 */
package app.location

import com.google.gson.annotations.SerializedName

data class LocalInstallationLocation(
    @SerializedName("street") val street: String?,
    @SerializedName("streetNumber") val streetNumber: String?,
    @SerializedName("zip") val zip: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
