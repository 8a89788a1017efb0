/*
 * Holds nullable user profile fields and an optional Address, which map() turns into a non-null
 * database row.
 */
package de.telnevio.data.user.login.source.entities

data class CurrentUserResponse(
    val address: Address?,
    val culture: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val userId: String?
)
