/*
 * Captures the arguments of a ButtonKt.Chip call and replays that call when invoked with a
 * Composer and an Integer. The stored flags build the changed mask, while index is passed
 * separately as the last argument of Chip, after the mask.
 */
package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import app.ui.button.ButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterInvoker implements Function2 {
    public final ButtonStyle viewStyle;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final Painter painter;
    public final boolean enabled;
    public final Function0 onClick;
    public final int flags;
    /**
     * Forwarded to Chip unchanged after the mask and never merged into the changed flags.
     */
    public final int index;

    public PainterInvoker(ButtonStyle viewStyle, androidx.compose.ui.Modifier modifier, String label, Painter painter, boolean enabled, Function0 onClick, int flags, int index) {
        this.viewStyle = viewStyle;
        this.modifier = modifier;
        this.label = label;
        this.painter = painter;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // ORing with 1 sets the force bit, so flags 12 becomes 13 and flags 13 stays 13.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onClick = this.onClick;
        int index = this.index;
        ButtonKt.Chip(this.viewStyle, this.modifier, this.label, this.painter, this.enabled, onClick, currentComposer, updateChangedFlags, index);
        return Unit.INSTANCE;
    }
}
