/*
 * Handles the sub device password screen's user events by resolving the fragment's view model on
 * each call and writing to its password state, bottom sheet or navigation. Each edit of the
 * password or its confirmation re-runs validation against the other stored field, so passwordState
 * is recomputed from both values on every change. validateForm submits only when all rules pass
 * and no load is running; otherwise it re-validates the stored fields so their errors show.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordFragment.Companion.getViewModel
import events.SubDevicePasswordEvents
import kotlinx.coroutines.flow.update
import subdevice.password.SubDevicePasswordUiState

/**
 * Collection of user interaction callbacks for the sub device password screen.
 */
class SubDevicePasswordActions(
    val fragment: SubDevicePasswordFragment,
) : SubDevicePasswordEvents {

    // closing leaves the installation for the home screen
    override fun onCloseClick() = fragment.getViewModel().navigationEvents.showHomeScreen()

    override fun onBackPressed() {
        val viewModel = fragment.getViewModel()
        viewModel.navigationEvents.navigateBack()
    }

    /**
     * Dismissal is expressed as the Dismissed state of the owner selection sheet.
     */
    override fun onDismissSheet() {
        val viewModel = fragment.getViewModel()
        viewModel.bottomSheet.setState(SheetState.OwnerSelectionSheetState.Dismissed)
    }

    override fun onPasswordChange(password: String) {
        val viewModel = fragment.getViewModel()

        // update hands in the latest stored state, so the confirmation checked here is the current
        // one, not a copy taken earlier.
        viewModel.passwordInfoState.update { state ->
            state.copy(
                password = password,
                passwordState = viewModel.passwordHelper.validatePassword(
                    password,
                    state.passwordConfirm,
                ),
            )
        }
    }

    override fun onPasswordConfirmChange(passwordConfirm: String) {
        val viewModel = fragment.getViewModel()

        // Same pattern as onPasswordChange, with the stored password checked against the new
        // confirmation.
        viewModel.passwordInfoState.update { state ->
            state.copy(
                passwordConfirm = passwordConfirm,
                passwordState = viewModel.passwordHelper.validatePassword(
                    state.password,
                    passwordConfirm,
                ),
            )
        }
    }

    /**
     * uiState is the snapshot from the composition that fired the action, while the else branch
     * reads the fields stored in the view model.
     */
    fun validateForm(uiState: SubDevicePasswordUiState) {
        val viewModel = fragment.getViewModel()
        val contentState = uiState.contentState

        // all returns true on an empty list, so a passwordState with no rules counts as valid.
        val isPasswordRuleValid = contentState.passwordInfo.passwordState.rules.all {
            it.isValid()
        }

        // While loading, a repeated Done does not submit again; it falls to the else branch and
        // only re-validates.
        if (isPasswordRuleValid && contentState.isLoading.not()) {
            viewModel.submittable.submit()
        } else {
            // Re-run the validation so that the current errors are shown
            viewModel.passwordInfoState.update { state ->
                state.copy(
                    passwordState = viewModel.passwordHelper.validatePassword(
                        state.password,
                        state.passwordConfirm,
                    ),
                )
            }
        }
    }
}
