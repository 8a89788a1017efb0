package de.telnevio.domain.device_installation_universe.interactor.localdevice

import app.device.repository.PasswordActions
import app.device.repository.PasswordRepository

/**
 * Reset portal and pre registration check related data
 */
class ResetPortalPreRegistrationCheckRelatedDataUseCase(
    private val portal: PasswordActions,
    private val preRegistrationCheck: PasswordRepository,
) {
    /**
     * Runs the portal step before clearing the pre-registration check password; if the first call
     * throws, the second is skipped.
     */
    suspend fun execute() {
        portal.submitPasswords()
        preRegistrationCheck.clearPassword()
    }
}
