/*
 * Adapts a Compose call to the Function2 interface. It captures the UI state, sheet callbacks and
 * event handler when built, and each invoke draws PrisaTixRuleScreen with those same three
 * objects. The composer arrives as an untyped argument and is cast before the call, and invoke
 * returns Unit.INSTANCE because Function2 must return an object.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsEventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dalromex.state.PrisaTixRuleSettingsUiState;

/**
 * Draws PrisaTixRuleScreen with the captured state, sheet callbacks and event handler.
 */
public final class PrisaTixRuleMainLambda implements Function2 {
    /**
     * The three captured values are fixed at construction, so new state requires a new lambda
     * instance.
     */
    public final PrisaTixRuleSettingsUiState ruleState;
    public final PrisaTixRuleSheetCallbacks settingsRule;
    public final PrisaTixRuleSettingsEventHandler settingsInput;

    public PrisaTixRuleMainLambda(PrisaTixRuleSettingsUiState ruleState, PrisaTixRuleSheetCallbacks settingsRule, PrisaTixRuleSettingsEventHandler settingsInput, int changed) {
        this.ruleState = ruleState;
        this.settingsRule = settingsRule;
        this.settingsInput = settingsInput;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags passed on come from the constant 1 through updateChangedFlags, not from the
        // changed argument that invoke receives.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PrisaTixRuleSheetCallbacks prisaTixRuleSheetCallbacks = this.settingsRule;
        PrisaTixRuleSettingsEventHandler prisaTixRuleSettingsEventHandler = this.settingsInput;
        // Arguments must follow PrisaTixRuleScreen's order: state, callbacks, handler,
        // composer, flags.
        PrisaTixRuleSettingsScreenKt.PrisaTixRuleScreen(this.ruleState, prisaTixRuleSheetCallbacks, prisaTixRuleSettingsEventHandler, composer2, n);
        return Unit.INSTANCE;
    }
}
