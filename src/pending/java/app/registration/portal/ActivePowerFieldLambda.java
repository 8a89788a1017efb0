/*
 * Renders the percent entry of the active power method selection. It passes the captured percent
 * content, callbacks and FocusManager to EldeTorActivePowerScreenKt.PercentMethodContent with the
 * Composer from its first argument. It keeps the caller's changed flags and forwards them on each
 * invoke.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.focus.FocusManager;

import activepower.SelectionContent;

public final class ActivePowerFieldLambda implements Function2 {
    public final SelectionContent.Percent content;
    public final EldeTorActivePowerCallbacks callbacks;
    public final FocusManager sheetController;
    /**
     * The flags given at construction. invoke ORs them with 1 instead of using the second
     * argument.
     */
    public final int changed;

    public ActivePowerFieldLambda(final SelectionContent.Percent content, final EldeTorActivePowerCallbacks callbacks, final FocusManager sheetController, final int changed) {
        this.content = content;
        this.callbacks = callbacks;
        this.sheetController = sheetController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // Worked values: changed = 6 becomes 6 | 1 = 7, and changed = 1 stays 1. So the low force
        // bit is always set before updateChangedFlags runs.
        EldeTorActivePowerScreenKt.PercentMethodContent(this.content, this.callbacks, this.sheetController, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
