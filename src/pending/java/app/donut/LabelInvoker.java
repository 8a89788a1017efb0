/*
 * Replays a DonutIndicator.animatedDonut call with the width, alignment companion, shape,
 * elevation, colours and content captured at construction. Each call to invoke with a Composer and
 * an Integer draws the animated donut again with the same values and with a mask built from the
 * stored flags.
 */
package app.donut;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import units.ShapeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LabelInvoker implements Function2 {
    public final float width;
    /**
     * The field is typed as the Modifier companion rather than as a Modifier. That type's sole
     * instance is the empty Modifier, so it is the only value this field can hold.
     */
    public final androidx.compose.ui.Modifier.Companion alignment;
    public final ShapeHolder shape;
    public final float elevation;
    public final long color;
    public final long contentColor;
    public final ComposableLambdaImpl content;
    public final int flags;

    public LabelInvoker(float width, androidx.compose.ui.Modifier.Companion alignment, ShapeHolder shape, float elevation, long color, long contentColor, ComposableLambdaImpl content, int flags) {
        this.width = width;
        this.alignment = alignment;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on, so flags 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ComposableLambdaImpl content = this.content;
        DonutIndicator.animatedDonut(this.width, this.alignment, this.shape, this.elevation, this.color, this.contentColor, content, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
