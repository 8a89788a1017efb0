/*
 * Composable function object that renders ReactivePowerCoreSettingsScreen with the UI state,
 * actions and sheet actions captured when it was built. It takes the Composer as its first
 * argument and passes it straight through, so it only works when invoked with the composition's
 * Composer.
 */
package reactivepower.core;

import androidx.compose.runtime.Composer;

import app.reactivepower2.ReactivePowerCoreSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerSettingsSheetActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ReactivePowerContentBinder implements Function2 {
    public final ReactivePowerCoreSettingsUiState uiState;
    public final ReactivePowerCoreSettingsActions actions;
    public final ReactivePowerSettingsSheetActions sheetActions;

    public ReactivePowerContentBinder(ReactivePowerCoreSettingsUiState uig, ReactivePowerCoreSettingsActions action, ReactivePowerSettingsSheetActions sheetAction, int i) {
        this.uiState = uig;
        this.actions = action;
        this.sheetActions = sheetAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument has to be a Composer; any other type fails this cast.
        Composer composer = (Composer) obj;
        // The second argument is not read; the changed flags passed on are computed by
        // updateChangedFlags from the constant 1, so they are the same on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ReactivePowerCoreSettingsUiState uig = this.uiState;
        ReactivePowerCoreSettingsActions action = this.actions;
        ReactivePowerSettingsSheetActions sheetAction = this.sheetActions;
        ReactivePowerCoreSettingsScreenKt.ReactivePowerCoreSettingsScreen(uig, action, sheetAction, composer, changed);
        return Unit.INSTANCE;
    }
}
