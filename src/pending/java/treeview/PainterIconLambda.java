/*
 * Composable callback that renders a titled icon box from a captured title, modifier, text style
 * and painter, using a fixed change flag.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.TextStyle2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterIconLambda implements Function2 {
    public final String title;
    public final Modifier.Companion style;
    public final TextStyle2 icon;
    public final Painter painter;

    /**
     * The trailing int parameter is not stored.
     */
    public PainterIconLambda(String title, Modifier.Companion style, TextStyle2 icon, Painter painter, int unused) {
        this.title = title;
        this.style = style;
        this.icon = icon;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The second argument must still be a Number, or the cast throws before rendering.
        Composer composer = (Composer) arg1;
        ((Number) arg2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        IconBoxComponents.TitledIconBox(title, style, icon, painter, composer, changed);
        return Unit.INSTANCE;
    }
}
