/*
 * Draws ContinueButton from captured callbacks and UI state, and skips the call when the changed
 * flags and the composer allow it. It mirrors PrisaTixRuleBodyLambda but captures no modifier, and
 * it runs the skip check itself.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.dalromex.state.PrisaTixRuleSettingsUiState;

/**
 * Draws ContinueButton with the captured callbacks and state.
 */
public final class PrisaTixRuleToolbarLambda implements Function2 {
    public final PrisaTixRuleSheetCallbacks holder;
    public final PrisaTixRuleSettingsUiState ruleState;

    public PrisaTixRuleToolbarLambda(PrisaTixRuleSheetCallbacks holder, PrisaTixRuleSettingsUiState ruleState) {
        this.holder = holder;
        this.ruleState = ruleState;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The next line casts changed to Number, so a non-Number throws ClassCastException.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Flags of 0 go straight to ContinueButton, not through updateChangedFlags as in the
            // non-skipping wrappers.
            PrisaTixRuleSettingsUiState prisaTixRuleSettingsUiState = this.ruleState;
            // Passes null for the modifier, where PrisaTixRuleBodyLambda passes one.
            PrisaTixRuleSettingsScreenKt.ContinueButton(this.holder, prisaTixRuleSettingsUiState, null, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
