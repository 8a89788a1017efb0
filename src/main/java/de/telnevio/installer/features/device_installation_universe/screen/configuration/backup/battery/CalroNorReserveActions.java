/*
 * Routes the four PlayerControls callbacks to the reserve screen's view model, which it looks up
 * through the fragment on every call. pause sets the owner-selection sheet to Dismissed, play
 * navigates back, seek writes a rounded percentage into the displayed slider state, and stop
 * submits through the Submittable. The only state held is the fragment reference.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlinx.coroutines.flow.MutableStateFlow;

import playback.PlayerControls;

public final class CalroNorReserveActions implements PlayerControls {
    public final CalroNorReserveFragment fragment;

    @Override
    public final void pause() {
        CalroNorReserveFragment.Companion.getViewModel(this.fragment).getBottomSheetState().updateSheetState(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    @Override
    public final void play() {
        CalroNorReserveFragment.Companion.getViewModel(this.fragment).getNavigationEvents().navigateBack();
    }

    @Override
    public final void seek(double newPercent) {
        // Math.round gives the nearest whole number, rounding halves up, so 37.6 becomes 38 and
        // 42.5 becomes 43 before the cast to int.
        MutableStateFlow backupReserve = CalroNorReserveFragment.Companion.getViewModel(this.fragment).getDisplayedSliderPercent();
        Object current;
        // retry until the new reserve value replaces the one read
        do {
            current = backupReserve.getValue();
        } while (!backupReserve.compareAndSet(current, (int) Math.round(newPercent)));
    }

    @Override
    public final void stop() {
        CalroNorReserveFragment.Companion.getViewModel(this.fragment).getSubmittable().submit();
    }

    public CalroNorReserveActions(CalroNorReserveFragment calroNorReserveFragment) {
        super();
        this.fragment = calroNorReserveFragment;
    }
}
