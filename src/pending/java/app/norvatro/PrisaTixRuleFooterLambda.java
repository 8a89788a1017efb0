/*
 * Wraps a PrisaTixRuleTopBar call as a composable function of a composer and flags. Only the
 * callbacks object is captured, and invoke draws the top bar with it, the cast composer and flags
 * computed from a constant. Unlike PrisaTixRulePreviewLambda, which draws the same top bar, it
 * never skips.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Draws PrisaTixRuleTopBar with the captured callbacks.
 */
public final class PrisaTixRuleFooterLambda implements Function2 {
    public final PrisaTixRuleSheetCallbacks holder;

    public PrisaTixRuleFooterLambda(PrisaTixRuleSheetCallbacks holder, int changed) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // The flags always come from the constant 1, on every call.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        // The top bar takes no modifier or state, so callbacks, composer and flags are its whole
        // argument list.
        PrisaTixRuleSettingsScreenKt.PrisaTixRuleTopBar(this.holder, composer2, n);
        return Unit.INSTANCE;
    }
}
