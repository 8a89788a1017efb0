package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Lazy;

import ui.events.ActionEvents;

public final class WifiSettingsOverviewCallbacks implements ActionEvents {
    public final WifiSettingsOverviewFragment fragment;

    public WifiSettingsOverviewCallbacks(WifiSettingsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Confirm and cancel both only hide the bottom sheet; neither changes the wifi setting.
     */
    @Override
    public final void onConfirm() {
        ((WifiSettingsOverviewViewModel) ((Lazy) fragment.viewModelLazy).getValue()).bottomSheetController.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onCancel() {
        ((WifiSettingsOverviewViewModel) ((Lazy) fragment.viewModelLazy).getValue()).bottomSheetController.setState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onRetry() {
        WifiSettingsOverviewViewModel viewModel = (WifiSettingsOverviewViewModel) ((Lazy) fragment.viewModelLazy).getValue();
        // Retry runs in the view model scope, so it is cancelled when the view model is cleared
        // rather than with the fragment's view.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null,
                new WifiSettingsOverviewViewModel$onWifiChangeFailedRetryClick$1(viewModel, null), 3);
    }
}
