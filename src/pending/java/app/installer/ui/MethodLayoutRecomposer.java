/*
 * A Function2 used as composable content that draws applyButton from the click handler, UI state
 * and FocusManager it holds. It honours the incoming change flags so unchanged content can be
 * skipped.
 */
package app.installer.ui;

import app.ui.activepower.ActivePowerMethodSettingsUiState;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MethodLayoutRecomposer
    implements Function2 {

    public final ActivePowerMethodSettingsClickHandler method;
    public final ActivePowerMethodSettingsUiState state;
    public final FocusManager modifier;

    /**
     * The parameter order differs from the field order. Callers pass the FocusManager first and
     * the click handler last.
     */
    public MethodLayoutRecomposer(FocusManager modifier, ActivePowerMethodSettingsUiState state, ActivePowerMethodSettingsClickHandler method) {
        this.method = method;
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int tag = ((Number) changedArg).intValue();
        // Low bits equal to 2 mean nothing changed. For example, tag 2 while skipping ends the
        // group unchanged, while tag 3 or a composer that is not skipping draws the button.
        if ((tag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            FocusManager modifier = this.modifier;
            // A null modifier and flags 0 are passed, leaving the modifier choice to applyButton.
            ActivePowerMethodSettingsScreenKt.applyButton(method, state, modifier, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
