package de.telnevio.domain.device_installation_universe.interactor.localdevice

import app.device.repository.PasswordActions
import app.device.repository.PasswordRepository
import source.ScannedPicRid

/**
 * Reset portal and pre registration check related data
 */
class ResetPortalPreRegistrationCheckRelatedDataUseCase(
    private val portal: PasswordActions,
    private val preRegistrationCheck: PasswordRepository,
    private val checkedPicRid: ScannedPicRid,
) {
    /**
     * Runs the portal step before clearing the pre-registration check password and the checked
     * PIC/RID; if the first call throws, the others are skipped.
     */
    suspend fun execute() {
        portal.submitPasswords()
        preRegistrationCheck.clearPassword()
        checkedPicRid.forget()
    }
}
