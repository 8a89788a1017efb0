/*
 * Function object that draws FirmwareUpdateHeader with the captured FirmwareUpdateActions unless
 * Compose allows the call to be skipped.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateActions;
import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdateGuardedHeaderLambda implements Function2<Composer, Integer, Unit> {
    public final FirmwareUpdateActions callbacks;

    public FirmwareUpdateGuardedHeaderLambda(FirmwareUpdateActions callbacks) {
        super();
        this.callbacks = callbacks;
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        // skip recomposition when nothing changed
        if ((i.intValue() & 3) == 2 && composer.getSkipping()) {
            // Skip path: with i = 2 or i = 10, i & 3 is 2, and if getSkipping() is also true the
            // whole group is jumped over.
            composer.skipToGroupEnd();
        } else {
            // Runs whenever the bits differ from 2 or skipping is off. The header always receives
            // 0 as its mask.
            FirmwareUpdateComposablesKt.FirmwareUpdateHeader(this.callbacks, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
