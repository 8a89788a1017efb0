/*
 * Stores the arguments of an IconText call, namely title, painter, modifier, icon tint, text style
 * and text color, and runs that composable again with the Composer given to invoke. Both colors
 * are kept as raw long values and forwarded without conversion.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import typography.TextStyle2;

public final class PainterLambda implements Function2 {
    public final int $$changed;
    public final Modifier modifier;
    public final Painter painter;
    public final long iconTint;
    public final TextStyle2 textStyle;
    public final long textColor;
    public final String title;

    public PainterLambda(String str, Painter painter, Modifier modifier, long iconTint, TextStyle2 textStyle, long textColor, int i) {
        this.title = str;
        this.painter = painter;
        this.modifier = modifier;
        this.iconTint = iconTint;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed mask is ORed with 1 before updateChangedFlags, so a stored 0 becomes
        // 1 and a stored 2 becomes 3; no default mask is passed to IconText.
        TextItemsKt.IconText(title, painter, modifier, iconTint, textStyle, textColor, composer, RecomposeScopeImplKt.updateChangedFlags($$changed | 1));
        return Unit.INSTANCE;
    }
}
