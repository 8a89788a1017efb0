/*
 * No-argument Kotlin function object that clears UI focus and then asks the actions object to
 * submit the captured UI state if it is complete. The focus manager, actions and state are fixed
 * at construction and read again on every invoke.
 */
package reactivepower.core;

import app.reactivepower2.ReactivePowerCoreSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

public final class ReactivePowerDismissAction implements Function0<Unit> {
    public final FocusManager bottomSheetController;
    public final ReactivePowerCoreSettingsActions actions;
    public final ReactivePowerCoreSettingsUiState uiState;

    public ReactivePowerDismissAction(FocusManager bottomSheetController, ReactivePowerCoreSettingsActions actions, ReactivePowerCoreSettingsUiState uiState) {
        this.bottomSheetController = bottomSheetController;
        this.actions = actions;
        this.uiState = uiState;
    }

    @Override
    public final Unit invoke() {
        FocusManager bsc = this.bottomSheetController;
        ReactivePowerCoreSettingsActions act = this.actions;
        ReactivePowerCoreSettingsUiState uis = this.uiState;
        // Focus is cleared before submitting; passing true forces the clear even when the focused
        // element would otherwise keep focus.
        bsc.clearFocus(true);
        act.submitIfComplete(uis);
        return Unit.INSTANCE;
    }
}
