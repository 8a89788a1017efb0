/*
 * Wraps a call to NoSearchResultsView as a Compose restartable lambda. It keeps the label,
 * modifier, config and changed flags captured at creation. When invoked with a Composer, it calls
 * the view again with those values.
 */
package app.composeui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier modifier;
    public final NoSearchResultsConfig content;
    public final int changedFlags;

    public ButtonLambda(String str, androidx.compose.ui.Modifier modifier, NoSearchResultsConfig content, int i) {
        this.label = str;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer makes this cast throw ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on and the result goes through updateChangedFlags before being
        // passed as the changed mask, e.g. captured flags 0 enter as 1.
        int into = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        androidx.compose.ui.Modifier modifier = this.modifier;
        NoSearchResultsConfig noSearchResultsConfig = this.content;
        NoSearchResultsViewKt.NoSearchResultsView(this.label, modifier, noSearchResultsConfig, composer, into);
        return Unit.INSTANCE;
    }
}
