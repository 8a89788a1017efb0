/*
 * Full postal address plus coordinates for an installation site; every field is required and none
 * is nullable.
 */
package app.installation

data class InstallationLocation(
    val street: String,
    val streetNumber: String,
    val zip: String,
    val city: String,
    val state: String,
    val country: String,
    val countryCode: String,
    val latitude: Double,
    val longitude: Double,
)
