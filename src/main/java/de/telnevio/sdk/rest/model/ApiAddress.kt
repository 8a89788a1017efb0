/*
 * Address and phone fields, all nullable but none defaulted, so each must be passed.
 */
package de.telnevio.sdk.rest.model

data class ApiAddress(
    val city: String?,
    val country: String?,
    val phoneNumber: String?,
    val street: String?,
    val streetNo: String?,
    val zipCode: String?
)
