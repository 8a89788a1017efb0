package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import app.apierror.Resource
import de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation.DeviceNotFoundInPreregisteredDevicesException

// Marks both fields as wrong when the device is not among the pre-registered ones.
internal data class PreRegistrationNotFoundHandler(private val model: EldeTorPicRidViewModel) {
    /**
     * Sets both flags because the service does not say which of PIC or RID failed to match. Other
     * errors leave the flags unchanged.
     */
    suspend operator fun invoke(resource: Resource<*>) {
        if (resource is Resource.Error && resource.throwable is DeviceNotFoundInPreregisteredDevicesException) {
            model.picErrorFlow.value = true
            model.ridErrorFlow.value = true
        }
    }
}
