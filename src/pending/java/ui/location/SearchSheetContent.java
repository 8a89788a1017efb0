/*
 * Composable content lambda that renders CountryListContent with the captured content state,
 * bottom-sheet search state, list scroll state and query-change callback. Its changed flags are
 * computed by updateChangedFlags from 65, independent of the changed argument, and the
 * constructor's flags value is not stored.
 */
package ui.location;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;

import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState;
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchSheetContent implements Function2 {
    public final LocationSelectionContentState callbacks;
    public final BottomSheetSearchState searchState;
    public final LazyListState listState;
    /**
     * Passed straight to CountryListContent; this class never calls it.
     */
    public final Function1 onQueryChange;

    public SearchSheetContent(LocationSelectionContentState callbacks, BottomSheetSearchState searchState,
                              LazyListState listState, Function1 onQueryChange, int flags) {
        this.callbacks = callbacks;
        this.searchState = searchState;
        this.listState = listState;
        this.onQueryChange = onQueryChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast directly, so callers must pass a Composer first.
        LocationSelectionScreenKt.CountryListContent(callbacks, searchState, listState, onQueryChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(65));
        return Unit.INSTANCE;
    }
}
