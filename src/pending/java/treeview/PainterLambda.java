/*
 * Composable callback that draws an icon image for one painter, passing the captured change mask
 * with its lowest bit set, e.g. 2 becomes 3.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterLambda implements Function2 {
    public final Painter painter;
    public final int changed;

    public PainterLambda(Painter painter, int changed) {
        this.painter = painter;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A first argument that is not a Composer makes this cast throw.
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        int arg12 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        IconBoxComponents.IconImage(painter, composer, arg12);
        return Unit.INSTANCE;
    }
}
