/*
 * Keeps one KeyValueEntry and draws it as a row through KeyValueListKt.KeyValueRow each time
 * invoke runs with a Composer.
 */
package installer.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldLambda implements Function2 {
    public final KeyValueEntry state;

    public ScaffoldLambda(KeyValueEntry keyValueEntry, int i) {
        this.state = keyValueEntry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask is built from the fixed value 1, not from any stored field.
        KeyValueListKt.KeyValueRow(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
