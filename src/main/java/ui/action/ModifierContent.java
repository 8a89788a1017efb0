/*
 * Composable content lambda that renders BackendSelector with the captured modifier and onSelect.
 * Unlike ButtonContent, it keeps the constructor's flags and derives the changed flags from them.
 */
package ui.action;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierContent implements Function2 {
    public final Modifier modifier;
    public final Function1 onSelect;
    public final int flags;

    public ModifierContent(Modifier modifier, Function1 onSelect, int flags) {
        this.modifier = modifier;
        this.onSelect = onSelect;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // OR with 1 always sets the lowest bit: 6 becomes 7, and 1 stays 1. The result then goes
        // through updateChangedFlags.
        BackendSelectorKt.BackendSelector(modifier, onSelect, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
