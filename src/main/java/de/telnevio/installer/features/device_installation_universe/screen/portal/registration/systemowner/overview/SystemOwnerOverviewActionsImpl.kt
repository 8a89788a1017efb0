/*
 * Routes each event on the overview screen to the fragment's view model. Help and back become
 * events, and opening the sheet shows the owner-selected sheet state. E-mail edits rewrite the
 * Content state. Continue is handed to SetInstallerAsOwnerClickAction, which gets this instance so
 * it can reach the fragment.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import overviewlisteners.EldeTorSystemOwnerOverviewScreenListener
import overviewstate.OverviewScreenState

internal class SystemOwnerOverviewActionsImpl(val fragment: EldeTorSystemOwnerOverviewFragment) :
    EldeTorSystemOwnerOverviewScreenListener {
    override fun onHelpClick() {
        fragment.viewModel.events.trigger()
    }

    override fun onOpenOwnerSheet() {
        with(fragment.viewModel) {
            bottomSheetController.show(SheetState.OwnerSheetState.OwnerSelectedSheetState)
        }
    }

    override fun onEmailChanged(email: String) {
        with(fragment.viewModel) {
            // Setting submittable back to true undoes the false written by a failed continue
            // check, so the error state lasts only until the next edit.
            screenState.update {
                OverviewScreenState.Content(
                    contentState =
                        (it as OverviewScreenState.Content).contentState.copy(
                            email = email,
                            submittable = true,
                        ),
                )
            }
        }
    }

    // The screen's other actions.
    override fun onBackPressed() = fragment.viewModel.events.navigateBack()

    /** Continue: the typed e-mail is checked (SetInstallerAsOwnerClickAction). */
    override fun onContinueClick() = SetInstallerAsOwnerClickAction(fragment.viewModel.uiState.value, this, {}).invoke()

    /** The e-mail is checked on continue only. */
    override fun onEmailFocusChanged(isFocused: Boolean) = Unit
}
