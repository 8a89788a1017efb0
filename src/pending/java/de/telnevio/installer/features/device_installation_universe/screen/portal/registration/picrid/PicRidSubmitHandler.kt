/*
 * A function object that turns a PIC/RID state into a flow of pre-registration check results. It
 * picks the system id, wraps the check use case in the view model's navigation handling, and
 * passes each emitted value back to the view model.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.picrid

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import portal.registration.ui.PicRidUiState

class PicRidSubmitHandler(val viewModel: EldeTorPicRidViewModel) :
    (PicRidUiState) -> Flow<*> {

    /**
     * The flow is returned uncollected, so neither the check nor onPreRegistrationChecked runs
     * until a caller collects it.
     */
    override fun invoke(picRid: PicRidUiState): Flow<*> {
        // Without a stored registration system id, fall back to the installation's one
        val systemId = viewModel.eldeTorRepository.registrationData.getSystemId()
            ?: viewModel.installationRepository.installation.systemId
        return viewModel
            .handleNavigationWithResult(
                viewModel.checkPortalPreRegistrationUseCase.execute(picRid.pic, picRid.rid, systemId)
            )
            .onEach { viewModel.onPreRegistrationChecked(it) }
    }
}
