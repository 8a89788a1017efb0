/*
 * Holds the arguments of a PainterIcon.painterIcon call and replays that call with the Composer
 * passed to invoke. The constructor takes its arguments in a different order from the fields, but
 * invoke passes each field to the painterIcon parameter of the same name.
 */
package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CardInvoker implements Function2 {
    public final Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final String contentDescription;
    public final long tint;
    public final int flags;
    public final int index;

    public CardInvoker(int flags, int index, long tint, androidx.compose.ui.Modifier modifier, Painter painter, String contentDescription) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // ORing with 1 sets bit 0, which Compose reads as a forced recomposition. Flags 6 becomes
        // 7, and odd flags pass through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        long tint = this.tint;
        int index = this.index;
        PainterIcon.painterIcon(updateChangedFlags, index, tint, currentComposer, this.modifier, this.painter, this.contentDescription);
        return Unit.INSTANCE;
    }
}
