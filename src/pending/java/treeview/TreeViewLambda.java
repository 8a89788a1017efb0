/*
 * Composable callback that renders a tree view from a captured modifier, content lambda, item
 * list, spacing, padding, shape and elevation. The change flags come from a fixed constant, while
 * the stored flag is forwarded as the last argument.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.SmaTreeViewKt;

import shapes.ContainerShape;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TreeViewLambda implements Function2 {
    public final Modifier modifier;
    public final Function3 content;
    public final List items;
    /**
     * Spacing, padding and elevation are float values passed through unchanged.
     */
    public final float spacing;
    public final float padding;
    public final ContainerShape shape;
    public final float elevation;
    public final int flag;

    /**
     * The eighth constructor argument is ignored; the ninth becomes the forwarded flag.
     */
    public TreeViewLambda(Modifier modifier, Function3 content, List items, float spacing, float padding, ContainerShape shape, float elevation, int unused, int flag) {
        this.modifier = modifier;
        this.content = content;
        this.items = items;
        this.spacing = spacing;
        this.padding = padding;
        this.shape = shape;
        this.elevation = elevation;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // The constant ignores any caller mask, so each invocation passes the same adjusted flags.
        int arg12 = RecomposeScopeImplKt.updateChangedFlags(49);
        SmaTreeViewKt.SmaTreeView(
            modifier,
            content,
            items,
            spacing,
            padding,
            shape,
            elevation,
            composer,
            arg12,
            flag);
        return Unit.INSTANCE;
    }
}
