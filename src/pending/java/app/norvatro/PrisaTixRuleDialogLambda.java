/*
 * Defers a LocationDropDown call until a composer is supplied. The constructor keeps section data,
 * callbacks and a modifier, and invoke passes them with the cast composer and flags to
 * LocationDropDown. Unlike the skipping wrappers, invoke never inspects its second argument and
 * draws on every call.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import ui.dalromex.state.ContentState;

/**
 * Draws LocationDropDown with the captured section data, callbacks and modifier.
 */
public final class PrisaTixRuleDialogLambda implements Function2 {
    public final ContentState.Data sectionState;
    public final PrisaTixRuleSheetCallbacks holder;
    /**
     * The field's type is Modifier.Companion, so only Compose's empty companion modifier fits
     * here, not a chained modifier.
     */
    public final androidx.compose.ui.Modifier.Companion modifier;

    /**
     * The three references are kept as given and are read again on each invoke.
     */
    public PrisaTixRuleDialogLambda(ContentState.Data sectionState, PrisaTixRuleSheetCallbacks holder, androidx.compose.ui.Modifier.Companion modifier, int changed) {
        this.sectionState = sectionState;
        this.holder = holder;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags always come from the constant 1.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        PrisaTixRuleSheetCallbacks prisaTixRuleSheetCallbacks = this.holder;
        androidx.compose.ui.Modifier.Companion modifierCompanion = this.modifier;
        // Argument order is section data, callbacks, modifier, composer, flags.
        PrisaTixRuleSettingsScreenKt.LocationDropDown(this.sectionState, prisaTixRuleSheetCallbacks, modifierCompanion, composer2, n);
        return Unit.INSTANCE;
    }
}
