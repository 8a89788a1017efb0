/*
 * Menu-item click handler that passes its fixed debug configuration to the selection callback and
 * then collapses the dropdown by clearing the expanded state.
 */
package app.jalrozo;

import app.debug.DebugConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;


public final class DismissMenuAction implements Function0 {
    public final Function1 onSelected;
    public final DebugConfig config;
    public final MutableState expanded;

    public DismissMenuAction(Function1 onSelected, DebugConfig config, MutableState expanded) {
        this.onSelected = onSelected;
        this.config = config;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        onSelected.invoke(config);
        // The menu is collapsed only after onSelected returns, so an exception in the callback
        // leaves the dropdown open.
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
