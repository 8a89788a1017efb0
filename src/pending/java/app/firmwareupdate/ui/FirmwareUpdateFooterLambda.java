/*
 * Function object that renders FirmwareUpdateFooter from a captured FirmwareUpdateContentUiState
 * and FirmwareUpdateActions, forwarding the composer unchanged.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import firmware.update2.FirmwareUpdateContentUiState;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateActions;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateFooterLambda implements Function2<Composer, Integer, Unit> {
    /**
     * Both fields are final, so showing a different state needs a new instance.
     */
    public final FirmwareUpdateContentUiState model;
    public final FirmwareUpdateActions callbacks;

    public FirmwareUpdateFooterLambda(FirmwareUpdateContentUiState model,
            FirmwareUpdateActions callbacks, int changed) {
        super();
        this.model = model;
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The received int plays no part. updateChangedFlags(1) supplies the mask on each invoke,
        // so repeated calls pass identical flags.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdateFooter(this.model, this.callbacks, composer, a);
        return Unit.INSTANCE;
    }
}
