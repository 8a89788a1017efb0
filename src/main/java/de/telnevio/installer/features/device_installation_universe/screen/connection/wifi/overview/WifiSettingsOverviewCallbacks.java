/*
 * Routes bottom-sheet button presses on the Wi-Fi settings overview to the fragment's view model.
 * Confirm and cancel both hide the sheet, and retry is forwarded to onWifiChangeFailedRetryClick.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.overview;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import ui.events.ActionEvents;

public final class WifiSettingsOverviewCallbacks implements ActionEvents {
    public final WifiSettingsOverviewFragment fragment;

    public WifiSettingsOverviewCallbacks(WifiSettingsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // The view model is looked up through the fragment on every call instead of being cached
        // in this object.
        fragment.getViewModel().getBottomSheetController().setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onCancel() {
        fragment.getViewModel().getBottomSheetController().setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public final void onRetry() {
        WifiSettingsOverviewViewModel viewModel = fragment.getViewModel();
        viewModel.onWifiChangeFailedRetryClick();
    }
}
