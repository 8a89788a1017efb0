/*
 * Composable restart block that redraws the connection web UI bottom sheet from a captured sheet
 * state, screen model, callbacks object and modifier. The composer and changed value arrive as
 * untyped Objects and are cast before the call. The captured values never change after
 * construction, so repeated invocations draw the same inputs.
 */
package app.connection.webui;

import webview.WebScreenState;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebUiSheetLambda implements Function2 {
    public final ConnectionWebUiCallbacks $callbacks;
    public final WebScreenState $model;
    public final SheetState.ConnectionWebUi $sheetState;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The int argument is unused. The sheet state, model, callbacks and modifier are stored for
     * every later invoke.
     */
    public WebUiSheetLambda(SheetState.ConnectionWebUi sheetState, WebScreenState webScreenState, ConnectionWebUiCallbacks connectionWebUiCallbacks, androidx.compose.ui.Modifier modifier, int i) {
        this.$sheetState = sheetState;
        this.$model = webScreenState;
        this.$callbacks = connectionWebUiCallbacks;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags come from RecomposeScopeImplKt.updateChangedFlags(1), not from
        // changedArg. changedArg only has to be a non-null Integer, or the cast above it throws.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ConnectionWebUiCallbacks connectionWebUiCallbacks = this.$callbacks;
        androidx.compose.ui.Modifier modifier = this.$modifier;
        // The call order is sheet state, model, callbacks, modifier, composer, flags. It always
        // returns Unit after the sheet call completes.
        ConnectionWebUiScreenKt.ConnectionWebUiBottomSheet(this.$sheetState, this.$model, connectionWebUiCallbacks, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
