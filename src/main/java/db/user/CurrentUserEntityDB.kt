/*
 * Holds a user's profile together with a nested UserAddressEntity; @JvmField exposes each property
 * to Java as a plain field.
 */
package db.user

data class CurrentUserEntity(
    @JvmField val address: UserAddressEntity,
    @JvmField val culture: String,
    @JvmField val email: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val title: String,
    @JvmField val userId: String,
)
