/*
 * Turns user actions on the AFCI settings screen into calls on the fragment's view model, which is
 * fetched through afciSettingsFragment.viewModel.value on every call. Retry and continue trigger
 * the same submit on setAfciSubmittable, hiding the sheet sets its state to Hidden, and back and
 * close go through the repository's navigateBack and showOverviewScreen.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import listeners.AfciSettingsContentActions

class AfciSettingsContentClickListener(private val afciSettingsFragment: AfciSettingsFragment) :
    AfciSettingsContentActions {
    override fun onRetryClick() {
        afciSettingsFragment.viewModel.value.setAfciSubmittable.submit()
    }

    override fun onHideSheetClick() {
        afciSettingsFragment.viewModel.value.sheetStateHandler.setSheetState(
            SheetState.Hidden
        )
    }

    override fun onRestartTypeSelected(afciRestartType: AfciRestartType) {
        val viewModel = afciSettingsFragment.viewModel.value
        // update reruns its lambda if another writer changes the flow in between, so the new
        // configuration is always built from the latest value.
        viewModel.configurationFlow.update {
            // Keeps the enabled flag and replaces only the restart type
            AfciConfiguration(it.isEnabled, afciRestartType)
        }
    }

    /** Back and close both leave the screen for the configuration overview, unsaved. */
    override fun onBackClick() {
        afciSettingsFragment.viewModel.value.repository.navigateBack()
    }

    override fun onCloseClick() {
        afciSettingsFragment.viewModel.value.repository.showOverviewScreen()
    }

    /** Writes the chosen restart type to the device. */
    override fun onContinueClick() {
        afciSettingsFragment.viewModel.value.setAfciSubmittable.submit()
    }
}
