/*
 * Forwards the location selection listener's four events to the fragment's view model, which it
 * looks up through LocationSelectionFragment.getViewModel on every call instead of holding it.
 * Confirm is delegated to the view model and back goes to its installation repository. Close and
 * details each replace the legacy bottom sheet state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.location.selection;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import locationselection.LocationSelectionListener;

public final class LocationSelectionCallbacks implements LocationSelectionListener {
    public final LocationSelectionFragment fragment;

    public LocationSelectionCallbacks(LocationSelectionFragment locationSelectionFragment) {
        this.fragment = locationSelectionFragment;
    }

    @Override // locationselection.LocationSelectionListener
    public final void onConfirmClick() {
        LocationSelectionFragment.getViewModel(this.fragment).onConfirmClick();
    }

    /** Opens the country list (the screen's country field). */
    @Override // locationselection.LocationSelectionListener
    public final void onCloseClick() {
        // Writes SheetState.Scoped as the legacy sheet state, replacing whichever sheet state was
        // set before.
        LocationSelectionFragment.getViewModel(this.fragment).bottomSheetState.setLegacySheetState(SheetState.Scoped.INSTANCE);
    }

    @Override // locationselection.LocationSelectionListener
    public final void onBackClick() {
        LocationSelectionFragment.getViewModel(this.fragment).installationRepository.navigateBack();
    }

    @Override // locationselection.LocationSelectionListener
    public final void onDetailsClick() {
        // Details sets the Dismissed owner-selection state through the same legacy setter that
        // close uses.
        LocationSelectionFragment.getViewModel(this.fragment).bottomSheetState.setLegacySheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }
}
