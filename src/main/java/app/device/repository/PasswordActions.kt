/*
 * Holds the password, confirmation and error text as read-only strings, with suspend calls to set
 * each, submit, clear state or register devices.
 */
package app.device.repository

interface PasswordActions {
    val password: String
    val confirmPassword: String
    val passwordError: String
    suspend fun setPassword(password: String)
    suspend fun setConfirmPassword(password: String)
    suspend fun submitPasswords()
    suspend fun clearState()
    suspend fun registerDevices(password: String)
}
