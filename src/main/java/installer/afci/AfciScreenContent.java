/*
 * Adapts the AFCI settings screen to a Kotlin Function2 whose first argument is the Composer. The
 * UI state, click listener and callbacks are captured once at construction. Each invoke renders
 * AfciSettingsScreen with them and returns Unit.
 */
package installer.afci;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsContentClickListener;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsScreenComponentsKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.afci.AfciSettingsUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AfciScreenContent implements Function2 {
    public final AfciSettingsUiState viewModelState;
    public final AfciSettingsContentClickListener actions;
    public final AfciSettingsCallbacks callbacks;

    public AfciScreenContent(AfciSettingsUiState viewModelState, AfciSettingsContentClickListener actions,
            AfciSettingsCallbacks callbacks, int flags) {
        this.viewModelState = viewModelState;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or the cast throws ClassCastException.
        Composer composer = (Composer) composerArg;
        // The change mask handed to the screen comes from Compose's updateChangedFlags applied to
        // the fixed value 1, not from changedArg.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three captured fields go in the order the screen function declares them, followed by
        // the composer and mask.
        AfciSettingsScreenComponentsKt.AfciSettingsScreen(this.viewModelState, this.actions, this.callbacks, composer, changed);
        return Unit.INSTANCE;
    }
}
