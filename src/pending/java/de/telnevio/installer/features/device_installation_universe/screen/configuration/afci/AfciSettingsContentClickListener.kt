package de.telnevio.installer.features.device_installation_universe.screen.configuration.afci

import de.telnevio.apps.android.digitaltwin.entity.afci.AfciConfiguration
import de.telnevio.apps.android.digitaltwin.entity.afci.AfciRestartType
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import kotlinx.coroutines.flow.update
import listeners.AfciSettingsContentActions

/**
 * Forwards sheet and content actions to the fragment's view model; each call reads viewModel.value
 * afresh, so it always acts on the current instance.
 */
class AfciSettingsContentClickListener(private val afciSettingsFragment: AfciSettingsFragment) :
    AfciSettingsContentActions {
    override fun onRetryClick() {
        afciSettingsFragment.viewModel.value.repository.retry()
    }

    override fun onHideSheetClick() {
        afciSettingsFragment.viewModel.value.bottomSheet.setState(
            SheetState.OwnerSelectionSheetState.Dismissed
        )
    }

    override fun onRestartTypeSelected(afciRestartType: AfciRestartType) {
        val viewModel = afciSettingsFragment.viewModel.value
        // update applies the change atomically, so a concurrent write to configurationFlow is not
        // lost.
        viewModel.configurationFlow.update {
            // Keeps the enabled flag and replaces only the restart type
            AfciConfiguration(it.isEnabled, afciRestartType)
        }
    }
}
