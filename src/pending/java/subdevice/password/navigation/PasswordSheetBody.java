/*
 * Function2 that calls the password button composable again with the captured actions, focus
 * manager and UI state. It has no skip check, and the incoming int is read but not used.
 */
package subdevice.password.navigation;

import androidx.compose.ui.focus.FocusManager;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import subdevice.password.SubDevicePasswordUiState;

public final class PasswordSheetBody implements Function2 {
    public final SubDevicePasswordActions viewModel;
    public final FocusManager controller;
    public final SubDevicePasswordUiState item;

    /**
     * Here the actions come first, while PasswordScreenBody takes the focus manager first, so
     * check the argument order when constructing either one.
     */
    public PasswordSheetBody(SubDevicePasswordActions subDevicePasswordActions, FocusManager bottomSheetController, SubDevicePasswordUiState subDevicePasswordUiState, int changed) {
        this.viewModel = subDevicePasswordActions;
        this.controller = bottomSheetController;
        this.item = subDevicePasswordUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The low bit set by updateChangedFlags(1) forces the button to draw even if its arguments
        // look unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubDevicePasswordScreenKt.SubDevicePasswordButton(this.viewModel, this.controller, this.item, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
