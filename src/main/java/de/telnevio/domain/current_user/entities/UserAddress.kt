/*
 * Holds a postal address and phone number, and any field may be null.
 */
package de.telnevio.domain.current_user.entities

data class UserAddress(
    val city: String?,
    val country: String?,
    val phoneNumber: String?,
    val street: String?,
    val streetNo: String?,
    val zipCode: String?,
)
