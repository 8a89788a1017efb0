/*
 * Nullable address fields; CurrentUserResponse.map turns each missing value into an empty string.
 */
package de.telnevio.data.user.login.source.entities

data class Address(
    val city: String?,
    val country: String?,
    val phoneNumber: String?,
    val street: String?,
    val streetNo: String?,
    val zipCode: String?
)
