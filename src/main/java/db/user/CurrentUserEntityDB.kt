package db.user

/**
 * Stored form of the signed-in user; every field is non-null, including the address.
 */
internal data class CurrentUserEntityDB(
    val address: UserAddressEntity,
    val culture: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val title: String,
    val userId: String,
)
