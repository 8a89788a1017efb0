/*
 * Wraps the device manager bottom sheet as a two-argument Compose lambda. The constructor captures
 * the sheet state holder and the overview actions. Invoke then draws the sheet from them with the
 * composer it is handed.
 */
package app.devicemanager.overview;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewActions;
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview.DeviceManagerOverviewScreenKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content that draws the device manager bottom sheet for the captured sheet state holder
 * and actions.
 */
public final class SheetStateContentLambda implements Function2 {
    public final SheetState.SheetStateHolder sheetState;
    /**
     * Despite its name, this field holds the overview actions passed to the sheet, not a state.
     */
    public final DeviceManagerOverviewActions overviewState;

    /**
     * The trailing int is not stored.
     */
    public SheetStateContentLambda(SheetState.SheetStateHolder sheetStateHolder, DeviceManagerOverviewActions deviceManagerOverviewActions, int i) {
        this.sheetState = sheetStateHolder;
        this.overviewState = deviceManagerOverviewActions;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Number) p1).intValue();
        // The incoming changed value is read and then discarded; flag 1 is sent instead, which
        // makes the sheet recompose rather than skip.
        DeviceManagerOverviewScreenKt.DeviceManagerBottomSheet(this.sheetState, this.overviewState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
