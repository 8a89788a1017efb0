/*
 * Composable content lambda that calls ScreenContent with the captured state, selection callbacks,
 * country selection handler, list scroll state and dismiss action. All five values are fixed at
 * construction, so every recomposition through this lambda reuses the same LazyListState and
 * therefore the same scroll position. The changed flags handed on are recomputed and are not the
 * value invoke receives.
 */
package ui.location;

import androidx.compose.foundation.lazy.LazyListState;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.location.selection.CountrySelectionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LocationSelectionListContent implements Function2 {
    public final LocationSelectionUiState state;
    public final LocationSelectionCallbacks selectionCallbacks;
    public final CountrySelectionHandler searchCallbacks;
    /**
     * Passed on unchanged, so the scroll position lives in the caller's state object rather than
     * in this lambda.
     */
    public final LazyListState listState;
    /**
     * Handed to ScreenContent as is; this class never invokes it itself.
     */
    public final Function0 onDismiss;

    public LocationSelectionListContent(LocationSelectionUiState state,
                                        LocationSelectionCallbacks selectionCallbacks,
                                        CountrySelectionHandler searchCallbacks,
                                        LazyListState listState,
                                        Function0 onDismiss,
                                        int flags) {
        this.state = state;
        this.selectionCallbacks = selectionCallbacks;
        this.searchCallbacks = searchCallbacks;
        this.listState = listState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The flags are computed by updateChangedFlags from 1, not from the changed argument of
        // invoke.
        LocationSelectionScreenKt.ScreenContent(state, selectionCallbacks, searchCallbacks, listState,
                onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
