/*
 * Converts each pre-registration Resource from repository.fetchPreRegistration into a
 * CheckPortalPreRegistrationResult. The first map turns successes that lack pic or are not trusted
 * into errors carrying marker exceptions. onEach then stores pic and rid through dispatcher for
 * successes that remain, and the last map picks the result by exception type.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import app.apierror.Resource

import connection.ConnectionMonitor

import app.device.repository.PasswordRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class CheckPortalPreRegistrationUseCase(
    private val repository: ConnectionMonitor,
    private val dispatcher: PasswordRepository
) {
    fun execute(
        pic: String,
        rid: String,
        sslRemoteTlsSkiSubjectId: String?
    ): Flow<CheckPortalPreRegistrationResult> =
        repository.fetchPreRegistration(pic, rid, sslRemoteTlsSkiSubjectId)
            // Rejects pre-registrations that do not list this device or still need a plant password
            .map { resource ->
                val preReg = (resource as? Resource.Success)?.data
                // Non-success resources and successes with null data pass through unchanged. The
                // device check runs first, so an untrusted pre-registration missing pic reports
                // DeviceNotFound.
                when {
                    preReg == null -> resource
                    !preReg.containsDevice(pic) ->
                        Resource.error(DeviceNotFoundInPreregisteredDevicesException(), preReg)
                    !preReg.isTrusted -> Resource.error(PlantPasswordNeededException(), preReg)
                    else -> resource
                }
            }
            .onEach { resource ->
                if (resource is Resource.Success) {
                    // Placed after the filtering map, so rejected pre-registrations are never
                    // remembered; it runs once per successful emission.
                    dispatcher.rememberPreRegistration(pic, rid)
                }
            }
            .map { resource ->
                when {
                    // A Success with null data, an Error with another exception, or any other
                    // Resource subtype becomes UnknownError.
                    resource is Resource.Success && resource.data != null ->
                        CheckPortalPreRegistrationResult.Success(resource.data!!)
                    resource is Resource.Error && resource.exception is DeviceNotFoundInPreregisteredDevicesException ->
                        CheckPortalPreRegistrationResult.DeviceNotFoundInPreregisteredDevices
                    resource is Resource.Error && resource.exception is PlantPasswordNeededException ->
                        CheckPortalPreRegistrationResult.PlantPasswordNeeded
                    else -> CheckPortalPreRegistrationResult.UnknownError
                }
            }
}
