/*
 * A Function2 that reruns methodSelection with the selection state, click handler, FocusManager
 * and Modifier captured at construction. Invoke casts its first argument to a Composer, ignores
 * the int argument, and passes fixed change flags.
 */
package app.installer.ui;

import app.ui.activepower.SelectionState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodFooterRecomposer
    implements Function2 {

    public final SelectionState config;
    public final ActivePowerMethodSettingsClickHandler method;
    public final FocusManager modifier;
    public final androidx.compose.ui.Modifier contentModifier;

    /**
     * The int argument is accepted but not stored, so it has no effect on later calls.
     */
    public MethodFooterRecomposer(SelectionState config, ActivePowerMethodSettingsClickHandler method, FocusManager modifier, androidx.compose.ui.Modifier contentModifier, int flags) {
        this.config = config;
        this.method = method;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are the constant 3073 passed through updateChangedFlags, not a stored value,
        // so every rerun passes the same flags whatever the caller's original flags were.
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        FocusManager modifier = this.modifier;
        androidx.compose.ui.Modifier contentModifier = this.contentModifier;
        ActivePowerMethodSettingsScreenKt.methodSelection(config, method, modifier, contentModifier, composer, changed);
        return Unit.INSTANCE;
    }
}
