/*
 * Recomposition entry for the debug config dropdown: it keeps the configs list, the current
 * selection, the selection callback and the modifier. When Compose re-runs it, it calls
 * DebugConfigDropdown again with the same values. The incoming flags are not forwarded; a fixed
 * value passed through updateChangedFlags is used instead.
 */
package app.jalrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.debug.DebugConfig;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


public final class JalroZoContent implements Function2 {
    public final List configs;
    public final DebugConfig selectedConfig;
    public final Function1 onConfigSelected;
    public final Modifier modifier;

    public JalroZoContent(List configs, DebugConfig selectedConfig, Function1 onConfigSelected, Modifier modifier, int changed) {
        this.configs = configs;
        this.selectedConfig = selectedConfig;
        this.onConfigSelected = onConfigSelected;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags for the restarted call come only from this constant, so they do not depend on
        // what the caller passed in.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        Function1 onConfigSelected = this.onConfigSelected;
        Modifier modifier = this.modifier;
        // The same list, selection, callback and modifier captured at construction are passed
        // through unchanged.
        DebugConnectionAssistanceScreenKt.DebugConfigDropdown(configs, selectedConfig, onConfigSelected, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
