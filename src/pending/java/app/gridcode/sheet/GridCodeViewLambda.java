/*
 * Keeps the screen's UI state, the sheet click listener and the screen click listener so that
 * GridSettingCodeSettingsScreen can be drawn again with them when its scope recomposes. invoke
 * expects a Composer and an int, derives flags from the constant 1 and passes the state, both
 * listeners and the Composer on. The constructor's changed argument is not stored, so it has no
 * effect on the flags.
 */
package app.gridcode.sheet;

import androidx.compose.runtime.Composer;

import app.gridcode.state.GridSettingCodeUiState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeClickListener;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSheetClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable wrapper that renders the grid setting code settings screen with the captured state
 * and listeners.
 */
public final class GridCodeViewLambda  implements Function2 {
    /**
     * Holds the UI state passed as the first argument to the screen; it is fixed at construction,
     * so each redraw shows the state captured here.
     */
    public final GridSettingCodeUiState viewModel;
    public final GridSettingCodeSheetClickListener gridCodeCallbacks;
    public final GridSettingCodeClickListener gridCodeActions;

    public GridCodeViewLambda(GridSettingCodeUiState viewModel, GridSettingCodeSheetClickListener gridCodeCallbacks, GridSettingCodeClickListener gridCodeActions, int changed) {
        this.viewModel = viewModel;
        this.gridCodeCallbacks = gridCodeCallbacks;
        this.gridCodeActions = gridCodeActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flag value 1 forces recomposition of the callee instead of reusing the caller's flags.
        int x0 = RecomposeScopeImplKt.updateChangedFlags(1);
        GridSettingCodeSheetClickListener gridSettingCodeSheetClickListener =
                this.gridCodeCallbacks;
        // Both listeners are read into locals and passed in sheet-listener-then-screen-listener
        // order, after the state and before the Composer.
        GridSettingCodeClickListener gridSettingCodeClickListener = this.gridCodeActions;
        GridSettingCodeSettingsScreenKt.GridSettingCodeSettingsScreen(this.viewModel,
                gridSettingCodeSheetClickListener, gridSettingCodeClickListener, composer, x0);
        return Unit.INSTANCE;
    }
}
