package app.location

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a partially filled location still deserializes.
 */
data class LocalInstallationLocation(
    @b_2("street") val street: String?,
    @b_2("streetNumber") val streetNumber: String?,
    @b_2("zip") val zip: String?,
    @b_2("city") val city: String?,
    @b_2("state") val state: String?,
    @b_2("country") val country: String?,
    @b_2("countryCode") val countryCode: String?,
    @b_2("latitude") val latitude: Double?,
    @b_2("longitude") val longitude: Double?,
)
