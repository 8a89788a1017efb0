/*
 * Renders the active power bottom sheet. invoke passes the captured sheet state, the second
 * callback set and a modifier to EldeTorActivePowerScreenKt.BottomSheet, along with the Composer
 * from its first argument. The same captured objects are used on every call, so whatever the sheet
 * state holds at render time decides what appears.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks2;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerSheetLambda implements Function2 {
    public final EldeTorActivePowerCallbacks2 callbacks;
    /**
     * Only the Modifier.Companion instance fits this type, so no chained modifier can be captured
     * here.
     */
    public final Modifier.Companion modifier;
    public final SheetState.ActivePowerSheetState sheetState;

    public ActivePowerSheetLambda(final SheetState.ActivePowerSheetState sheetState, final EldeTorActivePowerCallbacks2 callbacks, final Modifier.Companion modifier, final int changed) {
        this.sheetState = sheetState;
        this.callbacks = callbacks;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer)p2).intValue();
        // The caller's flags are only type-checked by the Integer cast above;
        // updateChangedFlags(1) is what reaches BottomSheet.
        EldeTorActivePowerScreenKt.BottomSheet(this.sheetState, this.callbacks, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
