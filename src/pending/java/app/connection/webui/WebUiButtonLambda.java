/*
 * Composable restart block that redraws the web UI top app bar using the two callbacks and
 * modifier captured at construction. It takes a Composer and a boxed changed-flags Integer and
 * always returns Unit.
 */
package app.connection.webui;

import de.telnevio.installer.features.device_installation_universe.screen.connection.webui.ConnectionWebUiScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class WebUiButtonLambda implements Function2 {
    public final androidx.compose.ui.Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onLongClick;

    /**
     * The trailing int is accepted but never stored. Only the callbacks and modifier are kept for
     * later calls.
     */
    public WebUiButtonLambda(Function0 function0, Function0 function02, androidx.compose.ui.Modifier modifier, int i) {
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast-checked: a non-Integer throws ClassCastException
        // and null throws NullPointerException. The flags passed on are always derived from the
        // constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.$onLongClick;
        // The argument order is onClick, then onLongClick, matching the constructor's first and
        // second parameters.
        ConnectionWebUiScreenKt.WebUiTopAppBar(this.$onClick, function0, this.$modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
