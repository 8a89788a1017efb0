/*
 * A restartable composition callback that calls ColoredSurface again with the modifier, spacing,
 * color and flag masks captured when it was built.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ColoredSurfaceLambda implements Function2 {
    public final Modifier $modifier;
    public final float $space;
    public final long $color;
    public final int $$changed;
    public final int $$default;

    public ColoredSurfaceLambda(Modifier modifier, float space, long color, int changed, int defaults) {
        this.$modifier = modifier;
        this.$space = space;
        this.$color = color;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // The lowest bit of the captured changed mask is set before the mask is normalised through
        // updateChangedFlags, so the composable runs again instead of skipping. The default mask
        // is passed on unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int $default = this.$$default;
        ColoredSurfaceKt.ColoredSurface(this.$modifier, this.$space, this.$color, composer, changed, $default);
        return Unit.INSTANCE;
    }
}
