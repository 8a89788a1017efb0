package responses

import app.device.repository.PasswordActions

/**
 * The installation's plant passwords as the sub-device password step hands them on ([value]).
 * Used by the sub-device password's view model.
 */
class ResponseHolder(private val passwords: PasswordActions) {
    fun value(): PasswordActions = passwords
}
