/*
 * Draws BottomSheetComponents.DragHandle with the modifier, widths, padding values and color
 * captured at construction, using the composer passed to invoke.
 */
package app.sheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.padding.PaddingValues;

public final class DragHandleInfoLambda implements Function2 {
    public final long $color;
    public final PaddingValues $height;
    public final Modifier $modifier;
    public final float $minWidth;
    public final float $width;

    /**
     * The changed argument is not stored.
     */
    public DragHandleInfoLambda(Modifier modifier, float minWidth, float width, PaddingValues paddingValues, long color, int changed) {
        this.$modifier = modifier;
        this.$minWidth = minWidth;
        this.$width = width;
        // The PaddingValues argument is kept in $height and passed as DragHandle's fourth
        // argument.
        this.$height = paddingValues;
        this.$color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The caller's mask is read and discarded; updateChangedFlags(1) is sent on every invoke.
        BottomSheetComponents.DragHandle(this.$modifier, this.$minWidth, this.$width, this.$height, this.$color, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
