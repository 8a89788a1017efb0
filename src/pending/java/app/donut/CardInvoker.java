package app.donut;

import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda for PainterIcon.painterIcon, where the flags and index parameters come before the
 * others.
 */
public final class CardInvoker implements Function2 {
    public final Painter painter;
    public final androidx.compose.ui.b_2 modifier;
    public final String contentDescription;
    public final long tint;
    public final int flags;
    public final int index;

    /**
     * Constructor order differs from the field order and follows painterIcon's signature instead.
     */
    public CardInvoker(int flags, int index, long tint, androidx.compose.ui.b_2 modifier, Painter painter, String contentDescription) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.tint = tint;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.b_2 currentComposer = (androidx.compose.runtime.b_2) composer;
        ((Integer) changed).getClass();
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        long tint = this.tint;
        int index = this.index;
        // painterIcon takes the flags first and the composer in fourth place, unlike the other
        // calls here.
        PainterIcon.painterIcon(updateChangedFlags, index, tint, currentComposer, this.modifier, this.painter, this.contentDescription);
        return Unit.INSTANCE;
    }
}
