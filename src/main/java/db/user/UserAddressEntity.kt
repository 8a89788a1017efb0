package db.user

/**
 * Address of the stored user; every field, phone number included, is non-null.
 */
internal data class UserAddressEntity(
    val city: String,
    val country: String,
    val phoneNumber: String,
    val street: String,
    val streetNo: String,
    val zipCode: String,
)
