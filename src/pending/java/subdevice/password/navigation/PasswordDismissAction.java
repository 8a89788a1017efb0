package subdevice.password.navigation;

import androidx.compose.ui.focus.FocusManager;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import subdevice.password.SubDevicePasswordUiState;

/**
 * Callback that hides the password sheet and then validates the captured UI state.
 */
public final class PasswordDismissAction implements Function0 {
    public final FocusManager controller;
    public final SubDevicePasswordActions viewModel;
    public final SubDevicePasswordUiState item;

    public PasswordDismissAction(FocusManager bottomSheetController, SubDevicePasswordActions subDevicePasswordActions, SubDevicePasswordUiState subDevicePasswordUiState) {
        this.controller = bottomSheetController;
        this.viewModel = subDevicePasswordActions;
        this.item = subDevicePasswordUiState;
    }

    @Override
    public final Object invoke() {
        // The sheet is hidden before validateForm runs; swapping the two calls would validate
        // while the sheet is still visible.
        this.controller.clearFocus(false);
        this.viewModel.validateForm(this.item);
        return Unit.INSTANCE;
    }
}
