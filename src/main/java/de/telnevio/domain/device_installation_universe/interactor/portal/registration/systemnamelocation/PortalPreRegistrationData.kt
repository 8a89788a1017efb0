package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

/**
 * What the plant password step sends to the portal's pre-registration check (as
 * EldeTorPlantPasswordViewModel fills it, under the names it gives): [name] is the plant password
 * typed, [password] the device's PIC and [authzTokenConfirm] its RID (the scanned device's, as
 * PicSource and RidSource give them).
 */
data class PortalPreRegistrationData(
    val name: String,
    val password: String,
    val authzTokenConfirm: String,
)
