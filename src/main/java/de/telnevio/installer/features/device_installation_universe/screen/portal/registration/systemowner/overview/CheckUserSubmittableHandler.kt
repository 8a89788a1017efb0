/*
 * Checks whether the email of the currently selected owner can be submitted. Invoking it starts
 * the repository's checkUser flow and reports each emitted result, together with that email, to
 * the view model's checkUserSubmittable.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import app.apierror.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.setup2.PelriDorUser
import overviewstate.OverviewScreenState

class CheckUserSubmittableHandler(
    val viewModel: EldeTorSystemOwnerOverviewViewModel
) : (OverviewScreenState.Content) -> Flow<Resource<PelriDorUser>> {
    override operator fun invoke(it: OverviewScreenState.Content): Flow<Resource<PelriDorUser>> {
        // The email comes from the view model's current screen state, not from the parameter. That
        // state must be Content when this is called, or the cast throws.
        val email = (viewModel.screenState.value as OverviewScreenState.Content).selectedOwner.email
        return viewModel.setupRepository.api.checkUser(email)
            .onEach {
                viewModel.checkUserSubmittable(email, it)
            }
    }
}
