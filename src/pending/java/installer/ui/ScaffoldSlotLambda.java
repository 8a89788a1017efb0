/*
 * Keeps one badge entry of a key-value list and draws it through KeyValueListKt.BadgeRow whenever
 * invoke runs.
 */
package installer.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldSlotLambda implements Function2 {
    public final KeyValueEntry.BadgeEntry state;

    public ScaffoldSlotLambda(KeyValueEntry.BadgeEntry badgeEntry, int i) {
        this.state = badgeEntry;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask always starts at 1, whatever integer was passed to the constructor.
        KeyValueListKt.BadgeRow(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
