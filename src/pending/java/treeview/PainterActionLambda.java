/*
 * Composable callback that renders a clickable icon box from a captured modifier, painter, click
 * handler and content lambda. The composer comes from the first argument, and the captured changed
 * and defaults masks are forwarded.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterActionLambda implements Function2 {
    public final Modifier.Companion style;
    public final Painter painter;
    public final Function0 onClick;
    public final ComposableLambdaImpl content;
    /**
     * Change mask captured from the enclosing call.
     */
    public final int changed;
    public final int defaults;

    public PainterActionLambda(Modifier.Companion style, Painter painter, Function0 onClick, ComposableLambdaImpl content, int changed, int defaults) {
        this.style = style;
        this.painter = painter;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Sets the lowest bit of the captured mask before adjusting it, e.g. 6 becomes 7; the
        // defaults mask passes through unchanged.
        int arg = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ComposableLambdaImpl content = this.content;
        IconBoxComponents.ClickableIconBox(style, painter, onClick, content, composer, arg, defaults);
        return Unit.INSTANCE;
    }
}
