package de.telnevio.data.user.login.source.local.pref

/**
 * A local dataSource to persist the username after logging in.
 */
class UsernameLocalDataSource (
   private val username: UserCredential
) {

    /**
     * Saves [email] as the username.
     */
    fun saveUsername(email: String) = username.saveUsername(email)


    /**
     * Retrieves the username from the [UserCredential] storage.
     */
    fun getUsername() = username.username

}
