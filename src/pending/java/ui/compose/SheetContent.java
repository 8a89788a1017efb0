/*
 * Holds an open sheet state and its actions so the service permissions sheet can be drawn again
 * later. invoke casts its first argument to the Composer, ignores the second, and passes both
 * stored values to ServicePermissionsSheet.
 */
package ui.compose;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsComposables;
import de.telnevio.installer.features.device_installation_universe.screen.portal.servicepermissions.PortalServicePermissionsViewModelActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

// Restarts the composable with updated changed flags.
public final class SheetContent implements Function2 {

    /**
     * The changed value is not stored; the flags are fixed when the sheet is redrawn.
     */
    public SheetContent(SheetState.Open open, PortalServicePermissionsViewModelActions portalServicePermissionsViewModelActions, int changed) {
        this.sheetState = open;
        this.callbacks = portalServicePermissionsViewModelActions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The flags come from the constant 1 alone, so each redraw passes the same value whatever
        // mask the caller had.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        PortalServicePermissionsComposables.ServicePermissionsSheet(sheetState, callbacks, composer, flags);
        return Unit.INSTANCE;
    }

    /**
     * Set once in the constructor; invoke reads it on every call.
     */
    public final SheetState.Open sheetState;
    public final PortalServicePermissionsViewModelActions callbacks;
}
