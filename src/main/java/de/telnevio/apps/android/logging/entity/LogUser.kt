package de.telnevio.apps.android.logging.entity

/**
 * Class representing a user of the app
 *
 * @property userID UserID of the active users
 */
data class LogUser(
    val userID: String,
) {
    companion object {
        /**
         * One shared instance stands for a session without a logged-in user.
         */
        private val NO_USER = LogUser("WITHOUT_LOGIN")

        val noUser: LogUser
            get() = NO_USER
    }
}
