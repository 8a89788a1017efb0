/*
 * Holds the current installer user's profile; every field, including the nested address, defaults
 * to null.
 */
package user.installer.profile

data class CurrentInstallerUser(
    val address: UserAddress? = null,
    val culture: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null,
    val userId: String? = null,
)
