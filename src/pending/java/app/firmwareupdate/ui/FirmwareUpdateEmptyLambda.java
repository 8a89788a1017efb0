/*
 * Function object with no state that renders FirmwareUpdateEmpty through the composer it receives,
 * ignoring the int argument.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateEmptyLambda implements Function2<Composer, Integer, Unit> {
    public FirmwareUpdateEmptyLambda() {
        super();
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // The flags come from updateChangedFlags(1). FirmwareUpdateEmpty takes them before the
        // composer, unlike the other calls here.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdateEmpty(a, composer);
        return Unit.INSTANCE;
    }
}
