/*
 * A preview lambda that draws CalroNorReserveTopBar from a single captured state, with no modifier
 * and a changed mask of zero. It skips the draw when the low bits of the caller's mask and the
 * Composer both allow skipping.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CalroNorPreview implements Function2 {
    public final CalroNorReserveActions state;

    public CalroNorPreview(CalroNorReserveActions homeLiveData) {
        this.state = homeLiveData;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null for the modifier and 0 as its changed mask, rather than a captured
            // modifier.
            CalroNorReserveScreenKt.CalroNorReserveTopBar(state, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
