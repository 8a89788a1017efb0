/*
 * Immutable local admin login data with culture name; withOldPassword returns a copy that changes
 * only oldPassword, and null clears it.
 */
package auth.localadmin

data class LocalAdmin(
    val username: String,
    val password: String,
    val oldPassword: String?,
    val cultureName: String
) {
    fun withOldPassword(oldPassword: String?) = copy(
        username = username,
        password = password,
        oldPassword = oldPassword,
        cultureName = cultureName
    )
}
