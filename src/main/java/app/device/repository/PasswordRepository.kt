/*
 * Exposes the password and confirmation as flows, with suspend calls to save, update or clear the
 * password.
 */
package app.device.repository

interface PasswordRepository {
    val passwordFlow: kotlinx.coroutines.flow.Flow<String>
    val confirmPasswordFlow: kotlinx.coroutines.flow.Flow<String>
    suspend fun savePassword(password: String)
    suspend fun updatePassword(password: String)
    suspend fun clearPassword()

}
