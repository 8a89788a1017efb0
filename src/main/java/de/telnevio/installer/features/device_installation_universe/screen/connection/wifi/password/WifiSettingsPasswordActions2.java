/*
 * Routes the buttons of the password bottom sheet to the Wi-Fi password screen's view model, which
 * is fetched lazily from the fragment on each call. Cancel hides the sheet, confirm submits the
 * connect action, and dismiss clears a saved-state entry and then reloads the Wi-Fi configuration.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.wifi.password;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import app.powerselect.listener.BraraTecListener;

public final class WifiSettingsPasswordActions2
    implements BraraTecListener
{
    public final WifiSettingsPasswordFragment fragment;

    public WifiSettingsPasswordActions2(WifiSettingsPasswordFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onCancel()
    {
        WifiSettingsPasswordViewModel viewModel = fragment.viewModelLazy.getValue();
        viewModel.sheetController.setSheetState(SheetState.Hidden.INSTANCE);
    }

    @Override
    public void onConfirm()
    {
        fragment.viewModelLazy.getValue().connectSubmittable.submit();
    }

    @Override
    public void onDismiss()
    {
        WifiSettingsPasswordViewModel viewModel = fragment.viewModelLazy.getValue();
        // Clears the entry under this key before the reload starts, not after it.
        viewModel.savedStateHandle.set("saved_state.ui_tcp_properties", null);
        // Load the Wi-Fi configuration again
        viewModel.onGetWifiConfigurationRetryClick();
    }
}
