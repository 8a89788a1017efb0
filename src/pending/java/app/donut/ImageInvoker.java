/*
 * Captures the arguments of a PainterImage.painterImage call and replays that call when invoked
 * with a Composer and an Integer. Two integers are kept: flags is turned into the changed mask,
 * while flagsDefault is passed through untouched as the final argument.
 */
package app.donut;

import layout.Alignment;

import androidx.compose.ui.graphics.painter.Painter;

import graphics.ColorFilter2;

import chip.ChipColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ImageInvoker implements Function2 {
    public final Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final String contentDescription;
    public final float alpha;
    public final ChipColors colors;
    public final ColorFilter2 colorFilter;
    public final Alignment alignment;
    public final int flags;
    /**
     * Passed to painterImage unchanged, after the changed mask, on every replay.
     */
    public final int flagsDefault;

    public ImageInvoker(Painter painter, androidx.compose.ui.Modifier modifier, String contentDescription, float alpha, ChipColors colors, ColorFilter2 colorFilter, Alignment alignment, int flags, int flagsDefault) {
        this.painter = painter;
        this.modifier = modifier;
        this.contentDescription = contentDescription;
        this.alpha = alpha;
        this.colors = colors;
        this.colorFilter = colorFilter;
        this.alignment = alignment;
        this.flags = flags;
        this.flagsDefault = flagsDefault;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Only flags is ORed with 1 to set the Compose force bit, so flags 8 yields 9.
        // flagsDefault is never combined into this mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Alignment alignment = this.alignment;
        int flagsDefault = this.flagsDefault;
        PainterImage.painterImage(this.painter, this.modifier, this.contentDescription, this.alpha, this.colors, this.colorFilter, alignment, currentComposer, updateChangedFlags, flagsDefault);
        return Unit.INSTANCE;
    }
}
