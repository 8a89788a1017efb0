/*
 * Deferred call of LibraryDetails for one library entry: invoke casts its first argument to
 * Composer and passes the stored item with flags from updateChangedFlags(1), returning Unit.
 */
package app.installer.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.mikepenz.aboutlibraries.entity.Library;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements Function2 {
    public final Library item;

    public ItemLambda(Library item, int changed) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LibraryItemsKt.LibraryDetails(this.item, composer, changed);
        return Unit.INSTANCE;
    }
}
