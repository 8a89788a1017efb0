/*
 * Replays a BottomSheet call for its restart scope: BottomSheet builds this after endRestartGroup
 * with the color, elevation, radius and scope it resolved, and invoke hands all ten values back
 * with the composer and the caller's first changed bits.
 */
package app.norvevex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import layout.SheetInsets;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shapes.PaddingValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for BottomSheet; it stores the resolved defaults, so later recompositions reuse
 * them instead of resolving them again.
 */
public final class SheetBodyLambda implements Function2 {
    public final BottomSheetState anchorState;
    public final Modifier modifier;
    public final boolean enabled;
    public final long elevation;
    public final PaddingValues color;
    public final float radius;
    public final ComposableLambdaImpl header;
    public final CoroutineScope scope;
    public final ComposableLambdaImpl content;
    /**
     * Holds the changed argument BottomSheet received, not the flags it computed, so every
     * parameter comparison is made again on replay.
     */
    public final int changedFlags;
    public final SheetInsets shape;

    public SheetBodyLambda(BottomSheetState bottomSheetState, Modifier modifier, boolean enabled, PaddingValues color, long elevation, float radius, CoroutineScope coroutineScope, ComposableLambdaImpl header, SheetInsets shape, ComposableLambdaImpl content, int changedFlags) {
        this.anchorState = bottomSheetState;
        this.modifier = modifier;
        this.enabled = enabled;
        this.color = color;
        this.elevation = elevation;
        this.radius = radius;
        this.scope = coroutineScope;
        this.header = header;
        this.shape = shape;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Setting the low bit makes BottomSheet's skip test fail, since 306783378 has that bit
        // clear, and makes its defaults step keep these stored values unless the composer reports
        // its defaults as invalid.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 marks the call as a recomposition. There is no default-flags argument because
        // BottomSheet takes none.
        BottomSheetKt.BottomSheet(anchorState, modifier, enabled, color, elevation, radius, scope, header, shape, content, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
