/*
 * Holds five values captured at construction and, each time Compose calls it with a Composer,
 * hands them unchanged to DataContent together with that composer. The second argument of invoke
 * is never read, because the changed flags come from updateChangedFlags instead. All fields are
 * final and set once, so every call draws from the same captured objects.
 */
package reactivepower.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.reactivepower2.ReactivePowerCoreSettingsContentUiState;
import app.reactivepower2.ReactivePowerCoreSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.reactivepower.core.ReactivePowerCoreSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that draws the data content with the captured state, actions, sheet controller
 * and modifier.
 */
public final class ReactivePowerSectionBinder implements Function2 {
    /**
     * Content state goes first to DataContent, while the separate whole-screen state follows in
     * uiState.
     */
    public final ReactivePowerCoreSettingsContentUiState contentUiState;
    public final ReactivePowerCoreSettingsActions actions;
    public final ReactivePowerCoreSettingsUiState uiState;
    /**
     * Typed as a FocusManager despite its name, and passed as the fourth argument.
     */
    public final FocusManager bottomSheetController;
    /**
     * Typed as Modifier.Companion, the empty modifier object, so a chained modifier cannot be
     * stored here.
     */
    public final Modifier.Companion modifier;

    /**
     * The last int is ignored.
     */
    public ReactivePowerSectionBinder(ReactivePowerCoreSettingsContentUiState rpc_ui, ReactivePowerCoreSettingsActions rpc_act, ReactivePowerCoreSettingsUiState rpc_ui2, FocusManager bsc, Modifier.Companion modifier, int i) {
        this.contentUiState = rpc_ui;
        this.actions = rpc_act;
        this.uiState = rpc_ui2;
        this.bottomSheetController = bsc;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, and any other type fails this cast.
        Composer composer = (Composer) obj;
        // Forces recomposition of the content through changed flags of 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ReactivePowerCoreSettingsContentUiState rpc_ui = this.contentUiState;
        ReactivePowerCoreSettingsActions rpc_act = this.actions;
        ReactivePowerCoreSettingsUiState rpc_ui2 = this.uiState;
        FocusManager bsc = this.bottomSheetController;
        Modifier.Companion m = this.modifier;
        ReactivePowerCoreSettingsScreenKt.DataContent(rpc_ui, rpc_act, rpc_ui2, bsc, m, composer, changed);
        return Unit.INSTANCE;
    }
}
