/*
 * Replays a ClickableBox call when its restart scope asks for recomposition: ClickableBox hands a
 * new instance holding its arguments to updateScope, and invoke calls it again with the composer
 * it is given.
 */
package app.norvevex;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recompose entry for ClickableBox; changed is not stored.
 */
public final class ClickableBoxLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final boolean enabled;

    public ClickableBoxLambda(Function0 onClick, Modifier modifier, long color, boolean enabled, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // A fixed 49 is passed instead of the caller's original flags.
        int changedFlags = 49;

        // 49 keeps its low bit through updateChangedFlags, and ClickableBox skips only when its
        // masked flags equal 1170, which has that bit clear, so a replay always runs the body.
        BottomSheetKt.ClickableBox(this.onClick, this.modifier, this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
