/*
 * Turns a pre-registration request into a flow by running the view model's
 * systemNameLocationInteractor with the request's device identifier, plant name and password.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import registration.PortalPasswordPreRegistration

class PortalPreRegistrationSubmittableMapper(
    val viewModel: EldeTorPlantPasswordViewModel,
) : (PortalPasswordPreRegistration) -> Flow<Any?> {
    /**
     * Both onEach steps run only while the returned flow is collected. For each result,
     * onPreRegistrationResult is called before onPreRegistrationChecked.
     */
    override fun invoke(portalPasswordPreRegistration: PortalPasswordPreRegistration): Flow<Any?> =
        viewModel
            .systemNameLocationInteractor
            .execute(
                portalPasswordPreRegistration.deviceIdentifier,
                portalPasswordPreRegistration.plantName,
                portalPasswordPreRegistration.password,
            )
            .onEach { result -> viewModel.onPreRegistrationResult(result) }
            .onEach { result -> viewModel.onPreRegistrationChecked(portalPasswordPreRegistration, result) }
}
