/*
 * Replays a SelectionContent, the active power callbacks, a FocusManager and the stored change
 * flags into MethodContent whenever it is invoked with a Composer and an Integer. The Integer is
 * unboxed and ignored.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import activepower.SelectionContent;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invocation wrapper for MethodContent that keeps the caller's changed bits.
 */
public final class ActivePowerOptionLambda implements Function2 {
    /**
     * Field order matches the parameter order of MethodContent, so invoke passes the fields
     * straight through.
     */
    public final SelectionContent content;
    public final EldeTorActivePowerCallbacks callbacks;
    public final FocusManager sheetController;
    public final int changed;

    /**
     * Every argument is kept here, including changed.
     */
    public ActivePowerOptionLambda(final SelectionContent content, final EldeTorActivePowerCallbacks callbacks, final FocusManager sheetController, final int changed) {
        this.content = content;
        this.callbacks = callbacks;
        this.sheetController = sheetController;
        // Stored so recomposition replays the original flags.
        this.changed = changed;
    }

    /**
     * If the second argument is not an Integer, the unboxing line throws ClassCastException and
     * MethodContent is never called.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer)p2).intValue();
        // OR with 0x1 adds the forced bit; for example 0x4 becomes 0x5.
        EldeTorActivePowerScreenKt.MethodContent(this.content, this.callbacks, this.sheetController, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1));
        return Unit.INSTANCE;
    }
}
