package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import de.telnevio.apps.android.api.entity.commissioning.pelridor.preregistration.PelriDorPreRegistration

/**
 * Every resource emitted by the use case maps to exactly one of these results, loading states
 * included.
 */
sealed interface CheckPortalPreRegistrationResult {
    /**
     * Success state containing PelriDorPreRegistration data.
     *
     * @property pelriDorPreRegistration The pre-registration data fetched from the portal.
     */
    data class Success(val pelriDorPreRegistration: PelriDorPreRegistration) : CheckPortalPreRegistrationResult

    /**
     * Device was not found in the preregistered devices.
     */
    data object DeviceNotFoundInPreregisteredDevices : CheckPortalPreRegistrationResult

    /**
     * Device password is needed.
     */
    data object PlantPasswordNeeded : CheckPortalPreRegistrationResult

    /**
     * Also covers loading resources and successes without data, not only failures.
     */
    data object UnknownError : CheckPortalPreRegistrationResult
}
