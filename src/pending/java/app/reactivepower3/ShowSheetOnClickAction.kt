/*
 * Opens the mode selection bottom sheet when invoked as a plain click callback. invoke first
 * clears focus and then reaches the view model through the callbacks' fragment. It shows a
 * ModeSheet.Open seeded with the state's selected mode and the view model's supported modes.
 */
package app.reactivepower3

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.meta.ReactivePowerMetaSettingsViewModel
import reactivepower.settings.ReactivePowerMetaSettingsContentUiState

/**
 * Action which opens the bottom sheet to select the mode.
 */
class ShowSheetOnClickAction(
    private val sheetController: androidx.compose.ui.focus.FocusManager,
    private val viewModelProvider: ReactivePowerMetaSettingsCallbacks,
    private val contentUiState: ReactivePowerMetaSettingsContentUiState,
) : () -> Unit {
    override fun invoke() {
        // Clears focus with force set, so a focused field gives it up before the sheet is shown.
        sheetController.clearFocus(true)
        val viewModel: ReactivePowerMetaSettingsViewModel = viewModelProvider.fragment.viewModel
        // The selected mode comes from the state captured when this action was built, not from a
        // fresh read.
        viewModel.sheetController.show(
            SheetState.ModeSheet.Open(
                currentSelectedMode = contentUiState.selectedMode,
                supportedModes = viewModel.supportedModes,
            ),
        )
    }
}
