package de.telnevio.installer.features.device_installation_universe.screen.location.selection;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import locationselection.LocationSelectionListener;

/**
 * Routes location-selection clicks to the fragment's view model.
 */
public final class LocationSelectionCallbacks implements LocationSelectionListener {
    public final LocationSelectionFragment fragment;

    public LocationSelectionCallbacks(LocationSelectionFragment locationSelectionFragment) {
        this.fragment = locationSelectionFragment;
    }

    @Override // locationselection.LocationSelectionListener
    public final void onConfirmClick() {
        LocationSelectionFragment.getViewModel(this.fragment).navigator.navigateNext();
    }

    @Override // locationselection.LocationSelectionListener
    public final void onDetailsClick() {
        // Details emits the dismissed owner-selection state on the bottom sheet instead of
        // navigating.
        LocationSelectionFragment.getViewModel(this.fragment).bottomSheet.emitSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }
}
