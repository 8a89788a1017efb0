/*
 * A Function2 that reruns applyButton with the click handler, UI state, FocusManager and Modifier
 * captured at construction. Invoke casts its first argument to a Composer and ignores the int
 * argument.
 */
package app.installer.ui;

import app.ui.activepower.ActivePowerMethodSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodPanelRecomposer
    implements Function2 {

    public final ActivePowerMethodSettingsClickHandler method;
    public final ActivePowerMethodSettingsUiState state;
    public final FocusManager modifier;
    public final androidx.compose.ui.Modifier contentModifier;

    /**
     * The trailing int is not stored. Only the four references are kept.
     */
    public MethodPanelRecomposer(ActivePowerMethodSettingsClickHandler method, ActivePowerMethodSettingsUiState state, FocusManager modifier, androidx.compose.ui.Modifier contentModifier, int flags) {
        this.method = method;
        this.state = state;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags are the constant 1 through updateChangedFlags rather than a stored value.
        // Unlike the other caller of applyButton, this one passes its stored Modifier instead of
        // null.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FocusManager modifier = this.modifier;
        androidx.compose.ui.Modifier contentModifier = this.contentModifier;
        ActivePowerMethodSettingsScreenKt.applyButton(method, state, modifier, contentModifier, composer, changed);
        return Unit.INSTANCE;
    }
}
