/*
 * Replays a SheetSurface call for its restart scope: SheetSurface registers a new instance through
 * updateScope, and invoke passes back the seven stored arguments, with the composer, in their
 * original order.
 */
package app.norvevex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import layout.SheetInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shapes.PaddingValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for SheetSurface. The changed argument is accepted but not stored.
 */
public final class SheetPanelLambda implements Function2 {
    public final long elevation;
    public final ComposableLambdaImpl header;
    public final PaddingValues color;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final float radius;
    public final SheetInsets shape;

    public SheetPanelLambda(long elevation, PaddingValues color, float radius, ComposableLambdaImpl header, SheetInsets shape, Modifier modifier, ComposableLambdaImpl content, int changed) {
        this.elevation = elevation;
        this.color = color;
        this.radius = radius;
        this.header = header;
        this.shape = shape;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // The Integer argument is dereferenced only by getClass, which throws on null.
        Composer composer = (Composer)p1;
        ((Integer) p2).getClass();
        // Always passes 1 (recomposition only), whatever flags the first call had.
        int changedFlags = 1;
        // The low bit survives updateChangedFlags, and SheetSurface skips only when its masked
        // flags equal 599186, which has that bit clear, so a replay always redraws the surface
        // instead of skipping.
        BottomSheetKt.SheetSurface(this.elevation, this.color, this.radius, this.header, this.shape, this.modifier, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
