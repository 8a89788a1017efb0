/*
 * Composable callback that renders one tree view item from eight captured values (two texts, item
 * state, modifier, painter, click handler, child list and content lambda) plus two change masks.
 * When invoked it takes the composer from the first argument, sets the lowest bit of the first
 * mask and passes every captured value through in constructor order.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemKt;
import de.telnevio.installer.features.device_installation_universe.screen.common.components.treeview.TreeViewItemState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TreeViewContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final TreeViewItemState item;
    public final Modifier modifier;
    public final Painter painter;
    public final Function0 onClick;
    public final List items;
    public final ComposableLambdaImpl content;
    /**
     * First change mask; only this one is adjusted before the call.
     */
    public final int changed;
    /**
     * Second change mask, forwarded unchanged.
     */
    public final int changed1;

    public TreeViewContentLambda(String title, String subtitle, TreeViewItemState item, Modifier modifier, Painter painter, Function0 onClick, List items, ComposableLambdaImpl content, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.item = item;
        this.modifier = modifier;
        this.painter = painter;
        this.onClick = onClick;
        this.items = items;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Example: a captured mask of 0 becomes 1, and 9 stays 9 since its lowest bit is already
        // set.
        int arg12 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TreeViewItemKt.TreeViewItem(
            this.title,
            this.subtitle,
            this.item,
            this.modifier,
            this.painter,
            this.onClick,
            this.items,
            this.content,
            composer,
            arg12,
            this.changed1);
        return Unit.INSTANCE;
    }
}
