/*
 * Holds the current installer user's profile, and any field may be null, including the address.
 */
package de.telnevio.domain.current_user.entities

data class CurrentInstallerUser(
    val address: UserAddress?,
    val culture: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val title: String?,
    val userId: String?,
)
