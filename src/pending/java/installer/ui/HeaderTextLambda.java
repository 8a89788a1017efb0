/*
 * Replays a HeaderText call with a stored title and modifier, taking only the Composer from
 * invoke's arguments.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderTextLambda implements Function2 {
    public final Modifier modifier;
    public final String title;

    public HeaderTextLambda(int i, Modifier modifier, String str) {
        this.title = str;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is built from the fixed value 49 rather than from any constructor
        // argument, and HeaderText takes it first, then the composer, modifier and title.
        TextItemsKt.HeaderText(RecomposeScopeImplKt.updateChangedFlags(49), composer, modifier, title);
        return Unit.INSTANCE;
    }
}
