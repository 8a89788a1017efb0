/*
 * Derives the bottom-sheet state from a phase UI state. An empty result hides the sheet, and a
 * failed phase or config result shows the matching error sheet. Any other combination leaves the
 * sheet unchanged.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridcode.phase

import de.telnevio.apps.android.core.AppResult
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import uistate.PhaseUiState

private suspend fun invoke(
    value: PhaseUiState,
    model: AlriDorSettingsViewModel,
) {
    val (phaseState, configs) = value
    val newSheetState: SheetState.SheetStateBase? =
        when {
            // The order of the branches matters: Empty is tested first, so a phase Failure paired
            // with Empty configs still hides the sheet, and a phase Failure wins over a config
            // Failure.
            phaseState is AppResult.Empty || configs is AppResult.Empty -> SheetState.Hidden
            phaseState is AppResult.Failure -> SheetState.Shown.FailedGet
            configs is AppResult.Failure -> SheetState.Shown.FailedSet
            else -> null
        }
    // Null means neither result called for a change, for example when both succeeded.
    if (newSheetState != null) {
        model.bottomSheet.setState(newSheetState)
    }
}
