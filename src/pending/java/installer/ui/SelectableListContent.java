/*
 * Restart callback for SimpleListKt.SimpleList. It stores the items list, modifier, label,
 * selection callback, icon slot and a flags value, and on invoke calls SimpleList again with them
 * and the composer. The changed mask it passes is computed from the fixed value 27649 through
 * updateChangedFlags.
 */
package installer.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableListContent implements Function2 {
    public final List items;

    /**
     * Forwarded unchanged as SimpleList's final int argument.
     */
    public final int flags;
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final Function2 onSelect;
    public final ComposableLambdaImpl icon;

    public SelectableListContent(List items, androidx.compose.ui.Modifier modifier, String label, Function2 onSelect, ComposableLambdaImpl icon, int changed, int flags) {
        this.items = items;
        this.modifier = modifier;
        this.label = label;
        this.onSelect = onSelect;
        this.icon = icon;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(27649);
        ComposableLambdaImpl icon = this.icon;
        int flags = this.flags;
        SimpleListKt.SimpleList((List) this.items, (androidx.compose.ui.Modifier) this.modifier, (String) this.label, (Function2) this.onSelect, (ComposableLambdaImpl) icon, composer, updateChangedFlags, flags);
        return Unit.INSTANCE;
    }
}
