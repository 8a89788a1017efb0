/*
 * Callback that copies a list into a result state when the current selection lies wholly inside,
 * or wholly outside, the filter list; otherwise it leaves the result untouched. Each check
 * re-reads both states.
 */
package treeview;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class UpdateSelectionLambda implements Function0 {
    public final List values;
    public final MutableState selectedItems;
    public final MutableState filters;
    public final MutableState result;

    public UpdateSelectionLambda(List values, MutableState selectedItems, MutableState filters, MutableState result) {
        this.values = values;
        this.selectedItems = selectedItems;
        this.filters = filters;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // True when every non-null selected item is among the filters.
        boolean noneNotInFilters = true;
        for (Object item : (Iterable) selectedItems.getValue()) {
            // Null items are skipped in this check but counted in the second loop.
            if (item != null && !((List) filters.getValue()).contains(item)) {
                noneNotInFilters = false;
                break;
            }
        }
        // True when no selected item is among the filters.
        boolean noneInFilters = true;
        for (Object item : (Iterable) selectedItems.getValue()) {
            if (((List) filters.getValue()).contains(item)) {
                noneInFilters = false;
                break;
            }
        }
        // Example: selection [a, b] with filters [a] fails both checks and writes nothing; [c]
        // with filters [a] passes the second; an empty selection passes both.
        if (noneNotInFilters || noneInFilters) {
            result.setValue(values);
        }
        return Unit.INSTANCE;
    }
}
