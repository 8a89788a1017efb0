/*
 * Runs when the location selection sheet action fires. It first marks the bottom sheet as expanded
 * on the fragment's view model. It then launches a coroutine in the held scope, whose block
 * receives the list state and the UI state. The sheet update is made synchronously before the
 * launch.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection;

import androidx.compose.foundation.lazy.LazyListState;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import coroutines.CoroutineLauncher;

import ui.location.LocationSelectionUiState;

import scope.CoroutineContext2;

public final class LocationSelectionSheetAction implements Function0 {
    public final LocationSelectionCallbacks callbacks;
    public final LocationSelectionUiState navigator;
    public final LazyListState listState;
    public final CoroutineContext2 scope;

    /**
     * The constructor takes the scope second and the list state third, an order that differs from
     * the field declarations, so callers must pass arguments in constructor order.
     */
    public LocationSelectionSheetAction(LocationSelectionCallbacks locationSelectionCallbacks, CoroutineContext2 coroutineContext2, LazyListState lazyListState, LocationSelectionUiState locationSelectionUiState) {
        this.callbacks = locationSelectionCallbacks;
        this.scope = coroutineContext2;
        this.listState = lazyListState;
        this.navigator = locationSelectionUiState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LocationSelectionFragment.getViewModel(this.callbacks.fragment).bottomSheet.updateSheetState(SheetState.SheetStateScoped.Expanded.INSTANCE);
        CoroutineLauncher.launch(this.scope, null, new LocationSelectionScreenKt$LocationSelectionScreen$2$1$1(this.listState, this.navigator, null), 3);
        return Unit.INSTANCE;
    }
}
