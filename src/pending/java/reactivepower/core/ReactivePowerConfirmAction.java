/*
 * Function object that clears focus and then submits the captured UI state through the actions
 * object if it is complete. ReactivePowerScreenContent remembers one of these and hands it to the
 * bottom bar. Its steps are the same as those of ReactivePowerDismissAction.
 */
package reactivepower.core;

import app.reactivepower2.ReactivePowerCoreSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

public final class ReactivePowerConfirmAction implements Function0 {
    public final FocusManager bottomSheetController;
    public final ReactivePowerCoreSettingsActions actions;
    public final ReactivePowerCoreSettingsUiState uiState;

    public ReactivePowerConfirmAction(FocusManager bsc, ReactivePowerCoreSettingsActions act, ReactivePowerCoreSettingsUiState uis) {
        this.bottomSheetController = bsc;
        this.actions = act;
        this.uiState = uis;
    }

    @Override
    public final Object invoke() {
        FocusManager bsc = this.bottomSheetController;
        ReactivePowerCoreSettingsActions act = this.actions;
        ReactivePowerCoreSettingsUiState uis = this.uiState;
        // Focus is cleared first, forced by true, before submitIfComplete is called with the state
        // captured at construction.
        bsc.clearFocus(true);
        act.submitIfComplete(uis);

        return Unit.INSTANCE;
    }
}
