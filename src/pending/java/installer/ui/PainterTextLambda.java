/*
 * Re-runs IconTitleItem with a stored painter, title, subtitle and modifier, using only the
 * Composer from invoke's arguments.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PainterTextLambda implements Function2 {
    public final Modifier modifier;
    public final Painter painter;
    public final int $$default;
    public final String subtitle;
    public final String title;

    public PainterTextLambda(Painter painter, String str, String str2, Modifier modifier, int i, int i2) {
        this.painter = painter;
        this.title = str;
        this.subtitle = str2;
        this.modifier = modifier;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask always starts from the fixed value 1, while the default mask taken as
        // the constructor's last argument is forwarded unchanged.
        IconTitleItemKt.IconTitleItem(painter, title, subtitle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), $$default);
        return Unit.INSTANCE;
    }
}
