/*
 * Click handler that opens the mode selection sheet. As a plain () -> Unit it can be passed
 * wherever a callback is expected, and each call rebuilds the sheet content from the current
 * state.
 */
package reactivepower.core

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions
import reactivepower.mode.ReactivePowerMode
import app.reactivepower2.ReactivePowerCoreSettingsContentUiState

class ReactivePowerCoreSheetAction(

    private val focusManager: androidx.compose.ui.focus.FocusManager,
    private val viewModelProvider: ReactivePowerCoreSettingsActions,
    private val contentState: ReactivePowerCoreSettingsContentUiState,
) : () -> Unit {
    override fun invoke() {
        // The focus is cleared (forced) before the sheet state is updated.
        focusManager.clearFocus(true)
        // Reaches the view model through the fragment held by the actions object.
        val viewModel = viewModelProvider.fragment.viewModel
        // The sheet lists only devices whose mode is not NotAvailableMode.INSTANCE, so with three
        // devices and one unavailable, two are offered. The preselected mode comes from the
        // content state.
        viewModel.navigationResults.setSheetState(SheetState.ModeSheet.Content(
            currentlySelectedMode = contentState.selectedMode,
            modes = viewModel.devices
                .filter { it.mode != ReactivePowerMode.NotAvailableMode.INSTANCE }
        ))
    }
}
