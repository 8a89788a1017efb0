/*
 * Holds the arguments of one BottomSheetSearchList call in final fields, so that Compose can
 * replay the call when its scope recomposes. The constructor sets every field once, and nothing
 * changes them afterwards. invoke takes the Composer, drops the int argument, and sets the forced
 * bit on the saved changed flags. It then forwards every field in constructor order, followed by
 * the composer and both bitmasks.
 */
package app.composeui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Captures every argument of BottomSheetSearchList so Compose can call it again on recomposition.
 */
public final class SearchSheetLambda implements Function2 {
    public final List items;
    public final de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState searchState;
    public final ComposableLambdaImpl header;
    public final androidx.compose.ui.Modifier modifier;
    public final String query;
    public final String placeholder;
    public final boolean expanded;
    public final boolean visible;
    public final LazyListState listState;
    public final Function1 onQueryChange;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    /**
     * The changed bitmask as received from the original call; invoke adds bit 0 to a copy and
     * never alters this field.
     */
    public final int changedFlags;
    /**
     * The defaults bitmask as received, stored untouched so the replayed call treats the same
     * parameters as omitted.
     */
    public final int defaultFlags;

    /**
     * Arguments must keep this order, since invoke forwards them positionally to
     * BottomSheetSearchList.
     */
    public SearchSheetLambda(List list, de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState bottomSheetSearchState, ComposableLambdaImpl composableLambdaImpl, androidx.compose.ui.Modifier modifier, String str, String str2, boolean z, boolean z2, LazyListState lazyListState, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.items = list;
        this.searchState = bottomSheetSearchState;
        this.header = composableLambdaImpl;
        this.modifier = modifier;
        this.query = str;
        this.placeholder = str2;
        this.expanded = z;
        this.visible = z2;
        this.listState = lazyListState;
        this.onQueryChange = function1;
        this.onSelect = function12;
        this.onDismiss = function13;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer, or the cast throws ClassCastException; the second
        // argument is unboxed and then ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 to force recomposition; the other bits keep their meaning, for example 6
        // becomes 7.
        int into = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambdaImpl composableLambdaImpl = this.header;
        Function1 function1 = this.onDismiss;
        // The defaults mask goes through unchanged so omitted parameters keep their default
        // values.
        int i = this.defaultFlags;
        // Fields go in the same positions the constructor took them, with composer, forced flags
        // and defaults mask appended last.
        BottomSheetSearchListKt.BottomSheetSearchList(this.items, this.searchState, composableLambdaImpl, this.modifier, this.query, this.placeholder, this.expanded, this.visible, this.listState, this.onQueryChange, this.onSelect, function1, composer, into, i);
        // Function2 must return an Object, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
