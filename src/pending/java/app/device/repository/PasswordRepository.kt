package app.device.repository

/**
 * Password storage for the device; both values are exposed as flows of strings.
 */
interface PasswordRepository {
    val passwordFlow: Hm.c_2<String>
    val confirmPasswordFlow: Hm.c_2<String>
    suspend fun savePassword(password: String)
    suspend fun updatePassword(password: String)
    suspend fun clearPassword()

}
