/*
 * Compose content callback that draws the sub-device password button with the captured actions,
 * focus manager and UI state. It follows the Compose skip protocol: when the caller reports
 * unchanged inputs and the composer is skipping, it skips the group instead of drawing again.
 */
package subdevice.password.navigation;

import androidx.compose.ui.focus.FocusManager;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import subdevice.password.SubDevicePasswordUiState;

public final class PasswordScreenBody implements Function2 {
    public final SubDevicePasswordActions viewModel;
    public final FocusManager controller;
    public final SubDevicePasswordUiState item;

    /**
     * The constructor takes the focus manager first, unlike the field order; the call in invoke
     * passes the actions first.
     */
    public PasswordScreenBody(FocusManager bottomSheetController, SubDevicePasswordActions subDevicePasswordActions, SubDevicePasswordUiState subDevicePasswordUiState) {
        this.viewModel = subDevicePasswordActions;
        this.controller = bottomSheetController;
        this.item = subDevicePasswordUiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = ((Number) obj2).intValue();
        // The low two bits of flags carry the change state, and the value 2 means nothing changed.
        // For example, flags 2 while skipping skips the group, while flags 0 or 3 draws the
        // button.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A changed mask of 0 leaves the callee to compare its own arguments.
            SubDevicePasswordScreenKt.SubDevicePasswordButton(this.viewModel, this.controller, this.item, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
