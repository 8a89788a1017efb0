/*
 * Function object that renders FirmwareUpdateSheet from a captured SheetState.FirmwareUpdate and
 * FirmwareUpdateRetryActions.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateRetryActions;

public final class FirmwareUpdateSheetLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Sheet state passed unchanged to FirmwareUpdateSheet. Being final, a different sheet needs a
     * new instance.
     */
    public final SheetState.FirmwareUpdate sheetState;
    /**
     * Retry actions handed to the sheet together with the state.
     */
    public final FirmwareUpdateRetryActions callbacks;

    public FirmwareUpdateSheetLambda(SheetState.FirmwareUpdate sheetState, FirmwareUpdateRetryActions callbacks,
            int changed) {
        super();
        this.sheetState = sheetState;
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The incoming int is not read. The sheet always receives updateChangedFlags(1) as its
        // mask.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdateSheet(this.sheetState, this.callbacks, composer, a);
        return Unit.INSTANCE;
    }
}
