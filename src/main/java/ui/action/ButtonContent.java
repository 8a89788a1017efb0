/*
 * Composable content lambda that renders BackendOptionsDialog with the captured onSelect and
 * onClick. On every invocation it passes changed flags computed by updateChangedFlags from the
 * constant 49, whatever changed value the composer supplies.
 */
package ui.action;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonContent implements Function2 {
    public final Function1 onSelect;
    public final Function0 onClick;

    public ButtonContent(Function1 onSelect, Function0 onClick, int flags) {
        this.onSelect = onSelect;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast directly, so invoke must only be called with a Composer as
        // its first argument.
        BackendSelectorKt.BackendOptionsDialog(onSelect, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
