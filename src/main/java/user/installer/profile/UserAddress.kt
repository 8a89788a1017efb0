/*
 * Postal address and phone number; every field is nullable but has no default.
 */
package user.installer.profile

data class UserAddress(
    val city: String?,
    val country: String?,
    val phoneNumber: String?,
    val street: String?,
    val streetNo: String?,
    val zipCode: String?,
)
