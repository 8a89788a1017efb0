/*
 * Function2 that calls the password top bar composable again with the captured actions. It has no
 * skip check, and the incoming int is read but not used.
 */
package subdevice.password.navigation;

import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordActions;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PasswordScreenRoot implements Function2 {
    public final SubDevicePasswordActions viewModel;

    public PasswordScreenRoot(SubDevicePasswordActions subDevicePasswordActions, int changed) {
        this.viewModel = subDevicePasswordActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) builds the mask passed on; its low bit marks a forced call, so the
        // callee draws instead of skipping.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubDevicePasswordScreenKt.SubDevicePasswordTopBar(this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
