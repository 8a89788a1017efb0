/*
 * Replays a call to BottomSheetComponents.SheetContainer with the width, height, content and
 * changed mask captured at construction, acting as a two-argument function that receives the
 * composer and an int it reads but does not use.
 */
package app.sheet.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DragHandleLambda implements Function2 {
    /**
     * The caller's changed mask is kept so that each replay reuses the same parameter-change bits
     * instead of the incoming second argument.
     */
    public final int $$changed;
    public final ComposableLambdaImpl $content;
    public final float $height;
    public final float $width;

    public DragHandleLambda(float width, float height, ComposableLambdaImpl content, int changed) {
        this.$width = width;
        this.$height = height;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Re-invokes SheetContainer with the captured arguments; OR-ing 1 into the stored changed
        // mask forces this call to recompose rather than skip.
        BottomSheetComponents.SheetContainer(this.$width, this.$height, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
