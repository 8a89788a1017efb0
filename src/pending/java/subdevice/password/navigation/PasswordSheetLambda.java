/*
 * Function2 that calls the password bottom-sheet composable again for a captured
 * SheetState.Password and its callbacks. It forces the call instead of letting it skip, and the
 * incoming int is ignored.
 */
package subdevice.password.navigation;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordSheetCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PasswordSheetLambda implements Function2 {
    public final SheetState.Password sheetState;
    public final SubDevicePasswordSheetCallbacks viewModel;

    /**
     * The sheet state and callbacks are captured once, so each invoke draws that same sheet state.
     */
    public PasswordSheetLambda(SheetState.Password sheetState, SubDevicePasswordSheetCallbacks subDevicePasswordSheetCallbacks, int changed) {
        this.sheetState = sheetState;
        this.viewModel = subDevicePasswordSheetCallbacks;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // A mask with the low bit set marks a forced call, so the bottom sheet is drawn even when
        // its inputs have not changed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        SubDevicePasswordScreenKt.SubDevicePasswordBottomSheet(this.sheetState, this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
