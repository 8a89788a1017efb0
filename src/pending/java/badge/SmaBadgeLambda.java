/*
 * Captures the arguments of one SmaBadge call so the call can be repeated later by passing in a
 * composer.
 */
package badge;

import androidx.compose.ui.graphics.painter.Painter;

import de.telnevio.apps.android.compose.ui.component.badge.SmaBadgeType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SmaBadgeLambda implements Function2 {
    public final String text;
    public final SmaBadgeType badgeType;
    public final androidx.compose.ui.Modifier modifier;
    public final PaddingValues textStyle;
    public final SmaBadgeColors colors;
    public final Painter icon;
    /**
     * Changed flags of the captured call, and invoke sets bit 0 before passing them on.
     */
    public final int changed;
    public final int defaults;

    public SmaBadgeLambda(String text, SmaBadgeType badgeType, androidx.compose.ui.Modifier modifier,
                          PaddingValues textStyle, SmaBadgeColors colors, Painter icon, int changed, int defaults) {
        this.text = text;
        this.badgeType = badgeType;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.colors = colors;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.Composer currentComposer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SmaBadgeKt.SmaBadge(text, badgeType, modifier, textStyle, colors, icon, currentComposer, updatedChanged, defaults);
        // Returns Unit because the call is made only for its effect.
        return Unit.INSTANCE;
    }
}
