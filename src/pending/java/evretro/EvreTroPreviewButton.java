/*
 * Compose lambda that shows EvreTroBottomBar with the captured callbacks, passing null as modifier
 * and 0 as flags, and skips its body when the runtime allows.
 */
package evretro;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EvreTroPreviewButton implements Function2 {
    public final EvreTroCallbacks callbacks;

    public EvreTroPreviewButton(EvreTroCallbacks evreTroCallbacks) {
        this.callbacks = evreTroCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike EvreTroButtonContent, this passes null for the modifier and 0 for the flags
            // instead of updateChangedFlags(1).
            EvreTroScreenKt.EvreTroBottomBar(this.callbacks, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
