package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import kotlinx.coroutines.flow.MutableStateFlow;

import numbers.AlphaUtils;

import playback.PlayerControls;

/**
 * Binds the fragment's view-model actions to the PlayerControls callbacks, so each method name
 * says nothing about what it triggers.
 */
public final class CalroNorReserveActions implements PlayerControls {
    public final CalroNorReserveFragment fragment;

    @Override
    public final void pause() {
        CalroNorReserveFragment.access$getViewModel(this.fragment).sheetEvents.send(SheetState.OwnerSelectionSheetState.Dismissed.INSTANCE);
    }

    @Override
    public final void play() {
        CalroNorReserveFragment.access$getViewModel(this.fragment).navigator.navigateBack();
    }

    @Override
    public final void seek(double newPercent) {
        // The read-then-compareAndSet loop keeps the update atomic even if another writer changes
        // backupReserve between the read and the write.
        MutableStateFlow backupReserve = ((CalroNorReserveViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).backupReserve;
        Object current;
        // retry until the new reserve value replaces the one read
        do {
            current = backupReserve.getValue();
        } while (!backupReserve.compareAndSet(current, AlphaUtils.toPercent(newPercent)));
    }

    @Override
    public final void stop() {
        ((CalroNorReserveViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).infoNavigation.navigate();
    }

    /**
     * The fragment reference is held for the lifetime of this object, and the view model is
     * resolved lazily on each call.
     */
    public CalroNorReserveActions(CalroNorReserveFragment calroNorReserveFragment) {
        super();
        this.fragment = calroNorReserveFragment;
    }
}
