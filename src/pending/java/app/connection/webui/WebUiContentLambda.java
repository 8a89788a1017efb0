/*
 * Composable restart block that re-invokes WebUiView with the web content state, screen model,
 * dismiss and action callbacks and modifier fixed at construction. Each invocation ignores the
 * caller's changed flags and supplies flags computed from the constant 1.
 */
package app.connection.webui;

import webview.WebScreenState;

import app.webui.WebUiContentState;
import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebUiContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion $modifier;
    public final Function0 $onAction;
    public final Function1 $onDismiss;
    public final WebScreenState $model;
    public final WebUiContentState.WebContent $sheetState;

    /**
     * The final int is discarded. The five other arguments are stored unchanged and reused on
     * every invoke.
     */
    public WebUiContentLambda(WebUiContentState.WebContent webContent, WebScreenState webScreenState, Function1 function1, Function0 function0, androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.$sheetState = webContent;
        this.$model = webScreenState;
        this.$onDismiss = function1;
        this.$onAction = function0;
        this.$modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Arguments go in this order: content state, model, onDismiss, onAction, modifier,
        // composer, flags. Swapping the two callbacks would still compile only if their types
        // allowed it, because onDismiss takes one argument and onAction takes none.
        ConnectionWebUiScreenKt.WebUiView(this.$sheetState, this.$model, this.$onDismiss, this.$onAction, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
