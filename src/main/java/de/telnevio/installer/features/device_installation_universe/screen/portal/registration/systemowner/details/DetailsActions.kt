/*
 * Routes the owner-details screen's user actions into the fragment's view model. Continue and
 * sheet hiding are passed straight on to the view model. Name edits rewrite the shared
 * uiStateFlow, which the view model also updates from stored configuration.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.details

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import ownerdetailsactions.EldeTorSystemOwnerDetailsActions
import alvinor.PortalContentState

/**
 * The class holds the fragment rather than the view model, so each call reads fragment.viewModel
 * when it runs.
 */
class DetailsActions(private val fragment: EldeTorSystemOwnerDetailsFragment) :
    EldeTorSystemOwnerDetailsActions {
    override fun onContinueClick() {
        // Keeps the owner's details and goes on to the system size (the view model's continue).
        fragment.viewModel.onContinueClick()
    }

    override fun hideBottomSheet() {
        // Sets the sheet state to hidden.
        fragment.viewModel.bottomSheet.setSheetState(SheetState.Hidden)
    }

    override fun onLastNameChanged(lastName: String) {
        // update retries its lambda until compare-and-set succeeds, so an edit is not lost if
        // configurationUpdates writes the state at the same moment.
        fragment.viewModel.uiStateFlow.update { contentState ->
            with(contentState as PortalContentState.ValidData) {
                copy(
                    config = config.copy(
                        lastName = lastName,
                        isLastNameValid = true,
                    )
                )
            }
        }
    }

    override fun onFirstNameChanged(firstName: String) {
        fragment.viewModel.uiStateFlow.update { contentState ->
            with(contentState as PortalContentState.ValidData) {
                copy(
                    config = config.copy(
                        firstName = firstName,
                        isFirstNameValid = true,
                    )
                )
            }
        }
    }
}
