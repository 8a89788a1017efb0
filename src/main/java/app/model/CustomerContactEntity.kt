/*
 * Holds one customer contact's name, address, coordinates, email and phone, all as strings, with
 * an agreement flag.
 */
package app.model

/**
 * All properties have defaults, so a no-argument instance has contactType "owner" and
 * agreementAccepted false.
 */
data class CustomerContactEntity(
    val userId: String = "",
    val contactType: String = "owner",
    val title: String = "",
    val lastName: String = "",
    val firstName: String = "",
    val streetName: String = "",
    val streetNumber: String = "",
    val zip: String = "",
    val town: String = "",
    val state: String = "",
    val countryName: String = "",
    val countryCode: String = "",
    val latitude: String = "",
    val longitude: String = "",
    val email: String = "",
    val phone: String = "",
    val agreementAccepted: Boolean = false
)
