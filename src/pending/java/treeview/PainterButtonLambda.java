/*
 * Composable callback that renders a title and description box with an icon painter and click
 * handler, passing on two captured change masks.
 */
package treeview;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterButtonLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier.Companion style;
    public final Painter painter;
    public final Function0 onClick;
    public final int changed;
    public final int changed1;

    public PainterButtonLambda(String title, String subtitle, Modifier.Companion style, Painter painter, Function0 onClick, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.style = style;
        this.painter = painter;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // The first argument must be a Composer; the second must be a Number or the cast throws.
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        // Only the first mask gets its lowest bit set, e.g. 4 becomes 5; the second mask is
        // forwarded as captured.
        int changedAdjusted = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        Function0 onClick = this.onClick;
        int changed1 = this.changed1;
        IconBoxComponents.TitleDescriptionBox(title, subtitle, style, painter, onClick, composer, changedAdjusted, changed1);
        return Unit.INSTANCE;
    }
}
