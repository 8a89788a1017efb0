/*
 * Re-invokes KeyValueList with a stored modifier, label, item list and weight, using the Composer
 * handed to invoke.
 */
package installer.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final List $items;
    public final float weight;

    public ListLambda(Modifier modifier, String str, List list, float f, int i) {
        this.modifier = modifier;
        this.label = str;
        this.$items = list;
        this.weight = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // KeyValueList receives the same list object that was given to the constructor, not a
        // copy, and the changed mask always starts from the fixed value 1.
        KeyValueListKt.KeyValueList(modifier, label, $items, weight, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
