/*
 * Runs the pre-check callback and then goes straight to the installer-as-owner continue step on
 * the view model. Unlike SetInstallerAsOwnerClickAction, it does not check the e-mail first.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.systemowner.overview

import overviewstate.SystemOwnerOverviewUiState

internal class SetInstallerAsOwnerContinueAction(
    private val currentUiState: SystemOwnerOverviewUiState,
    private val overviewActions: SystemOwnerOverviewActionsImpl,
    private val onPreCheck: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onPreCheck()
        overviewActions.run {
            with(fragment.viewModel) {
                onSetInstallerAsSystemOwnerContinueClick()
            }
        }
    }
}
