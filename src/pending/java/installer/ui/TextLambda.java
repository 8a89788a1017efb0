/*
 * Replays a BodyText call for a stored text and modifier, keeping the caller's changed mask, with
 * the Composer passed to invoke.
 */
package installer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambda implements Function2 {
    public final int $$changed;
    public final Modifier $modifier;
    public final String $text;

    public TextLambda(int i, Modifier modifier, String str) {
        this.$text = str;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // BodyText takes the mask first, then composer, modifier and text; ORing 1 turns a stored
        // 0 into 1 and 4 into 5 before updateChangedFlags.
        TextItemsKt.BodyText(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, $modifier, $text);
        return Unit.INSTANCE;
    }
}
