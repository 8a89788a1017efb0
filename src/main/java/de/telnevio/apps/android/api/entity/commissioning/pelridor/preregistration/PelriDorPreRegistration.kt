package de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration

/**
 * A device's pre-registration in the portal (read by the registration's
 * preparation): [registrationInfo] tells whether the plant's automatic (firmware) update is
 * available, which the next step (EldeTorAutoUpdateScreen) offers; an untrusted one ([isTrusted] false,
 * read by CheckPortalPreRegistrationUseCase) needs the plant password first.
 */
data class PelriDorPreRegistration(val registrationInfo: Boolean, val isTrusted: Boolean = true) {
    /** Same as [registrationInfo] (the PIC/RID step reads it by this name). */
    val isAutomaticUpdateAvailable get() = registrationInfo
}
