/*
 * A preview lambda that draws CalroNorReserveBottomBar from a single captured state, with no
 * modifier and a changed mask of zero. It skips the draw when the low bits of the caller's mask
 * and the Composer both allow skipping.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalroNorPreviewBody implements Function2 {
    public final CalroNorReserveActions state;

    public CalroNorPreviewBody(CalroNorReserveActions homeLiveData) {
        this.state = homeLiveData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null modifier and a changed mask of 0 are passed, unlike the non-preview bottom
            // bar wrapper.
            CalroNorReserveScreenKt.CalroNorReserveBottomBar(state, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
