/*
 * Function object that renders FirmwareUpdateBody with the FirmwareUpdateActions captured at
 * construction, using the composer it is given.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateActions;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateBodyLambda implements Function2<Composer, Integer, Unit> {
    public final FirmwareUpdateActions callbacks;

    public FirmwareUpdateBodyLambda(FirmwareUpdateActions callbacks, int changed) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The incoming int is not consulted. The callee always gets updateChangedFlags(1), so
        // every call passes the same flag value, whatever mask the caller sent.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdateBody(this.callbacks, composer, a);
        return Unit.INSTANCE;
    }
}
