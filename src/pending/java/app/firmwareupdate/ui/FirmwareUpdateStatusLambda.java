/*
 * Function object that renders FirmwareUpdateStatus from a captured FirmwareUpdateContentUiState
 * and FirmwareUpdateActions, using the composer given to invoke.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import firmware.update2.FirmwareUpdateContentUiState;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateActions;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateStatusLambda implements Function2<Composer, Integer, Unit> {
    public final FirmwareUpdateContentUiState model;
    public final FirmwareUpdateActions callbacks;

    public FirmwareUpdateStatusLambda(FirmwareUpdateContentUiState model,
            FirmwareUpdateActions callbacks, int changed) {
        super();
        this.model = model;
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // Unlike the guarded variant, no skip check is made and the received int is unused.
        // updateChangedFlags(1) supplies the mask, so the status always renders on invoke.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdateStatus(this.model, this.callbacks, composer, a);
        return Unit.INSTANCE;
    }
}
