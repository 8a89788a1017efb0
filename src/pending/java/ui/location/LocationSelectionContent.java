/*
 * Composable content lambda that calls LocationSelectionScreen again with the captured state,
 * selection callbacks and country selection handler. The flags it passes are computed by
 * updateChangedFlags from 1, not taken from the changed argument, so the screen receives the same
 * value on every recomposition of this lambda. All three inputs are fixed at construction, so they
 * must be the values this screen should keep showing.
 */
package ui.location;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.location.selection.CountrySelectionHandler;
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.location.selection.LocationSelectionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LocationSelectionContent implements Function2 {
    public final LocationSelectionUiState state;
    public final LocationSelectionCallbacks selectionCallbacks;
    public final CountrySelectionHandler searchCallbacks;

    public LocationSelectionContent(LocationSelectionUiState state,
                                    LocationSelectionCallbacks selectionCallbacks, CountrySelectionHandler searchCallbacks,
                                    int flags) {
        this.state = state;
        this.selectionCallbacks = selectionCallbacks;
        this.searchCallbacks = searchCallbacks;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer argument is cast directly, so callers must pass a Composer as the first
        // argument.
        LocationSelectionScreenKt.LocationSelectionScreen(state, selectionCallbacks, searchCallbacks, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
