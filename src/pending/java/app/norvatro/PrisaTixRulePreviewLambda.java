/*
 * Draws PrisaTixRuleTopBar from captured callbacks, but first tests the changed flags so the call
 * can be skipped. The constructor takes only the callbacks and no flags.
 */
package app.norvatro;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridconnectionrule.PrisaTixRuleSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws PrisaTixRuleTopBar unless the composer lets it skip.
 */
public final class PrisaTixRulePreviewLambda implements Function2 {
    public final PrisaTixRuleSheetCallbacks holder;

    public PrisaTixRulePreviewLambda(PrisaTixRuleSheetCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is also cast, to Number, on the next line, so a non-Number throws
        // ClassCastException and null throws NullPointerException.
        androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer2.getSkipping()) {
            // The group is left as it is instead of calling PrisaTixRuleTopBar again.
            composer2.skipToGroupEnd();
        } else {
            // Passes 0 as flags.
            PrisaTixRuleSettingsScreenKt.PrisaTixRuleTopBar(this.holder, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
