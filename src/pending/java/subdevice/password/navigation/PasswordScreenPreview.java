/*
 * Compose content callback that draws the sub-device password top bar for the captured actions. It
 * skips the group when the caller reports unchanged inputs and the composer is skipping.
 */
package subdevice.password.navigation;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PasswordScreenPreview implements Function2 {
    public final SubDevicePasswordActions viewModel;

    public PasswordScreenPreview(SubDevicePasswordActions subDevicePasswordActions) {
        this.viewModel = subDevicePasswordActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int flags = ((Number) obj2).intValue();
        // (flags & 3) == 2 marks unchanged inputs; for example, flags 6 gives 2 and can skip,
        // while flags 1 gives 1 and draws the top bar.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A mask of 0 gives the top bar no change information, so it checks its arguments
            // itself.
            SubDevicePasswordScreenKt.SubDevicePasswordTopBar(this.viewModel, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
