/*
 * Non-null address fields, embedded as columns of CURRENT_INSTALLER_USER.
 */
package de.telnevio.data.user.login.source.local.database.entities

data class UserAddressEntity(
    val city: String,
    val country: String,
    val phoneNumber: String,
    val street: String,
    val streetNo: String,
    val zipCode: String)
