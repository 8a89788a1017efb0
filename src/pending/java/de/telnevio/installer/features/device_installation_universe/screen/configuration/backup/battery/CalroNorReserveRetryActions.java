package de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import playback.TransportControls;

/**
 * Maps TransportControls callbacks onto the reserve screen's retry sheet: halt hides the sheet,
 * reset opens info, start retries loading.
 */
public final class CalroNorReserveRetryActions implements TransportControls {
    public final CalroNorReserveFragment fragment;

    @Override
    public final void halt() {
        ((CalroNorReserveViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).sheetController.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void reset() {
        ((CalroNorReserveViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue()).infoNavigation.navigate();
    }

    @Override
    public final void start() {
        // Resolving the view model first lets the same instance serve as both coroutine scope
        // owner and the retry lambda's receiver.
        CalroNorReserveViewModel viewModel = (CalroNorReserveViewModel) ((Lazy) this.fragment.viewModel$delegate).getValue();
        // Running in the view model's scope means the retry is cancelled when that view model is
        // cleared, not when the fragment is.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, new CalroNorReserveViewModel$onRetryGetBackupReserveClick$1(viewModel, null), 3);
    }

    public CalroNorReserveRetryActions(CalroNorReserveFragment calroNorReserveFragment) {
        super();
        this.fragment = calroNorReserveFragment;
    }
}
