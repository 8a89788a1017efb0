/*
 * Function object with no fields that renders FirmwareUpdatePreview through the given composer.
 * The int argument is ignored, and the mask always comes from updateChangedFlags(1), which
 * FirmwareUpdatePreview takes before the composer.
 */
package app.firmwareupdate.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import de.telnevio.installer.features.device_installation_universe.screen.firmwareupdate.update.FirmwareUpdateComposablesKt;

public final class FirmwareUpdatePreviewLambda implements Function2<Composer, Integer, Unit> {
    public FirmwareUpdatePreviewLambda() {
        super();
    }

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        FirmwareUpdateComposablesKt.FirmwareUpdatePreview(a, composer);
        return Unit.INSTANCE;
    }
}
