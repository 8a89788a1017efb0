package app.installer.ui2;

import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import libraries.Library;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda that shows LibraryDetails for the stored item.
 */
public final class ItemLambda implements Function2 {
    public final Library item;

    public ItemLambda(Library item, int changed) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        b_2 composer = (b_2) obj;
        ((Integer) obj2).intValue();
        // Changed flags are forced from 1, ignoring the constructor value.
        int changed = ComposerUtils.updateChangedFlags(1);
        LibraryItemsKt.LibraryDetails(this.item, composer, changed);
        return Unit.INSTANCE;
    }
}
