package credentials

/**
 * Data class holding a [username] and a [password].
 *
 * @property username The user name.
 * @property password The password.
 */
data class Credentials(
	val username: String,
	val password: String,
)
