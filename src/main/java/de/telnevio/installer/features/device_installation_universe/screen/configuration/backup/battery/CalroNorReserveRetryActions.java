package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import playback.TransportControls;

/**
 * Maps TransportControls callbacks onto the reserve screen's retry sheets: halt hides the sheet,
 * reset retries the failed save (the set-failed sheet's Try again), start retries loading.
 */
public final class CalroNorReserveRetryActions implements TransportControls {
    public final CalroNorReserveFragment fragment;

    @Override
    public final void halt() {
        CalroNorReserveFragment.Companion.getViewModel(this.fragment).getSheetController().setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void reset() {
        CalroNorReserveFragment.Companion.getViewModel(this.fragment).getSubmittable().submit();
    }

    @Override
    public final void start() {
        // Resolving the view model first lets the same instance serve as both coroutine scope
        // owner and the retry lambda's receiver.
        CalroNorReserveViewModel viewModel = CalroNorReserveFragment.Companion.getViewModel(this.fragment);
        // Running in the view model's scope means the retry is cancelled when that view model is
        // cleared, not when the fragment is.
        viewModel.onRetryGetBackupReserveClick();
    }

    public CalroNorReserveRetryActions(CalroNorReserveFragment calroNorReserveFragment) {
        super();
        this.fragment = calroNorReserveFragment;
    }
}
