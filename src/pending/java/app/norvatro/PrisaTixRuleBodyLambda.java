/*
 * Defers a ContinueButton call until a composer is supplied. The constructor captures callbacks,
 * UI state and a modifier, and each invoke casts its first argument to a Composer and draws the
 * button with them. Because the fields are final, every invocation draws with the same three
 * objects captured at construction.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dalromex.state.PrisaTixRuleSettingsUiState;

/**
 * Draws ContinueButton with the captured callbacks, state and modifier.
 */
public final class PrisaTixRuleBodyLambda implements Function2 {
    public final PrisaTixRuleSheetCallbacks holder;
    public final PrisaTixRuleSettingsUiState ruleState;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The references are stored as given, with no null check, so a null value reaches
     * ContinueButton unchanged.
     */
    public PrisaTixRuleBodyLambda(PrisaTixRuleSheetCallbacks holder, PrisaTixRuleSettingsUiState ruleState, androidx.compose.ui.Modifier modifier, int changed) {
        this.holder = holder;
        this.ruleState = ruleState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is drawn.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags always come from the constant 1.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PrisaTixRuleSettingsUiState prisaTixRuleSettingsUiState = this.ruleState;
        androidx.compose.ui.Modifier composeModifier = this.modifier;
        // Argument order is callbacks, state, modifier, composer, flags.
        PrisaTixRuleSettingsScreenKt.ContinueButton(this.holder, prisaTixRuleSettingsUiState, composeModifier, composer2, n);
        // The button shows up only through the composer passed in; the caller gets nothing back
        // but Unit.
        return Unit.INSTANCE;
    }
}
