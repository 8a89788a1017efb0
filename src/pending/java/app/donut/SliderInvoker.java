/*
 * Captures the arguments of a DonutIndicator.donutByRatio call, including the start and end
 * doubles, and replays that call when invoked with a Composer and an Integer. Each replay passes
 * the same captured values and a changed mask built from a fixed constant.
 */
package app.donut;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import units.ShapeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SliderInvoker implements Function2 {
    public final double start;
    public final double end;
    /**
     * The field is typed as the Modifier companion, whose sole instance is the empty Modifier, so
     * that is the only value it can hold.
     */
    public final androidx.compose.ui.Modifier.Companion alignment;
    public final boolean enabled;
    public final ShapeHolder shape;
    public final float elevation;
    public final long color;
    public final long contentColor;
    public final ComposableLambdaImpl content;

    public SliderInvoker(double start, double end, androidx.compose.ui.Modifier.Companion alignment, boolean enabled, ShapeHolder shape, float elevation, long color, long contentColor, ComposableLambdaImpl content, int flags) {
        this.start = start;
        this.end = end;
        this.alignment = alignment;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.color = color;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The mask comes from the fixed value 100884481, so every replay hands donutByRatio the
        // same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(100884481);
        float elevation = this.elevation;
        long color = this.color;
        long contentColor = this.contentColor;
        ComposableLambdaImpl content = this.content;
        // start and end reach donutByRatio in that order, exactly as they were stored.
        DonutIndicator.donutByRatio(this.start, this.end, this.alignment, this.enabled, this.shape, elevation, color, contentColor, content, currentComposer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
