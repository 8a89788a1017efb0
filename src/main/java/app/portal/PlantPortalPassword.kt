package app.portal

import app.device.repository.PasswordActions

/**
 * The plant password kept for the registration's later steps (read by the plant
 * password step's view model): [value]'s plantName() is the password kept so far (PasswordActions'
 * plant portal password), null while none.
 */
class SystemNameHolder(passwords: PasswordActions) {
    val value = Value(passwords)

    class Value(private val passwords: PasswordActions) {
        fun plantName(): String? = passwords.password
    }
}

/**
 * Keeps the plant password the portal accepted (for the plant password step's
 * view model): [repository]'s fetchPreRegistration stores it as PasswordActions' plant portal password.
 */
class PreRegistrationRepository(passwords: PasswordActions) {
    val repository = Repository(passwords)

    class Repository(private val passwords: PasswordActions) {
        suspend fun fetchPreRegistration(plantPassword: String) = passwords.setPassword(plantPassword)
    }
}
