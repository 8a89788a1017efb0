/*
 * Stores the max-value selection content, the active power callbacks, a FocusManager and the
 * caller's change flags, then replays them into AbsoluteMethodContent whenever it is invoked with
 * a Composer and an Integer. The Integer's value is unboxed and dropped, so only the stored flags
 * with the low bit set reach the callee.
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

/**
 * Re-invocation wrapper for AbsoluteMethodContent that preserves the caller's changed bits.
 */
public final class ActivePowerInputLambda implements Function2 {
    public final SelectionContent.MaxValue content;
    public final EldeTorActivePowerCallbacks callbacks;
    public final FocusManager sheetController;
    public final int changed;

    /**
     * All four arguments are kept, and content, callbacks and focus manager reach the callee in
     * the order they arrive here.
     */
    public ActivePowerInputLambda(final SelectionContent.MaxValue content, final EldeTorActivePowerCallbacks callbacks, final FocusManager sheetController, final int changed) {
        this.content = content;
        this.callbacks = callbacks;
        this.sheetController = sheetController;
        // Kept so recomposition replays the original change flags.
        this.changed = changed;
    }

    /**
     * p1 must be a Composer and p2 an Integer, or a ClassCastException is thrown before anything
     * renders.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // changed | 0x1 sets the forced bit without clearing others; a stored 0 becomes 1.
        EldeTorActivePowerScreenKt.AbsoluteMethodContent(this.content, this.callbacks, this.sheetController, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
