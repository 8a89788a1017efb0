/*
 * Stores portal password data as a side effect of a pre-registration check state, but only when
 * the check succeeded or asked for a plant password. Every other Resource state or check result
 * leaves it untouched. The two dispatcher calls run concurrently inside coroutineScope, so the
 * function returns only after both finish, and a failure in one cancels the other and is rethrown
 * to the caller.
 */
package de.telnevio.domain.device_installation_universe.interactor.portal.registration.systemnamelocation

import app.apierror.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Stores the portal password for the system in parallel when the pre-registration check succeeded
 * or the plant password is needed.
 */
internal suspend fun PortalPreRegistrationChecker.handlePreRegistrationState(
    systemName: String,
    systemPassword: String,
    state: Resource<CheckPortalPreRegistrationResult>
) {
    // Only a Success state carries a check result, so Error, Loading and Empty states pass through
    // with no effect.
    when (state) {
        is Resource.Error, is Resource.Loading, is Resource.Empty -> {
            // Do Nothing
        }

        is Resource.Success -> {
            when (state.value) {
                is CheckPortalPreRegistrationResult.Success, is CheckPortalPreRegistrationResult.PlantPasswordNeeded ->
                    coroutineScope {
                        // The order between the two writes is not fixed; code that needs one to
                        // happen before the other must not rely on this block.
                        listOf(
                            launch {
                                // The system name, not the password, is what is passed here, as
                                // the key for the password.
                                dispatcher.updatePortalPassword(
                                    passwordForSystemKey = systemName
                                )
                            },
                            launch {
                                dispatcher.savePortalPassword(password = systemPassword)
                            }
                        ).joinAll()
                    }

                is CheckPortalPreRegistrationResult.DeviceNotFoundInPreregisteredDevices,
                is CheckPortalPreRegistrationResult.UnknownError ->
                    Unit
            }
        }
    }
}
