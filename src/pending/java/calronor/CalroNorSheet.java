/*
 * A Compose lambda object that draws CalroNorReserveBottomSheetContent for a captured
 * SheetState.CalroNorReserve together with the retry callbacks. Both values are fixed at
 * construction. invoke casts its first argument to Composer, does not use the caller's changed
 * mask, and returns Unit.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveRetryActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalroNorSheet implements Function2 {
    public final SheetState.CalroNorReserve sheetState;
    /**
     * Despite its name, this field holds the retry callbacks, which are passed as the second
     * argument of the sheet content call.
     */
    public final CalroNorReserveRetryActions state;

    public CalroNorSheet(SheetState.CalroNorReserve calroNorReserveSheetState, CalroNorReserveRetryActions calroNorCallbacks, int i) {
        this.sheetState = calroNorReserveSheetState;
        this.state = calroNorCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        SheetState.CalroNorReserve sheetState = this.sheetState;
        // The sheet state comes first, then the callbacks, then the Composer and a flag value from
        // updateChangedFlags(1).
        CalroNorReserveScreenKt.CalroNorReserveBottomSheetContent(sheetState, state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
