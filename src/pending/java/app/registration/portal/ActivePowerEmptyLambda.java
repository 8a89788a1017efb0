/*
 * Renders the active power top bar from the captured callbacks, but skips the work when the flags
 * and the composer both allow it.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivePowerEmptyLambda implements Function2 {
    public final EldeTorActivePowerCallbacks state;

    public ActivePowerEmptyLambda(final EldeTorActivePowerCallbacks state) {
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Skip rendering when the composer reports nothing has changed.
        if ((((Number) p2).intValue() & 0x3) == 0x2 && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        }
        else {
            // Worked case: with p2 = 2, masking by 3 gives 2, so TopBar is skipped when
            // getSkipping() is true. With p2 = 0, 1 or 3 the masked value is not 2, so TopBar
            // runs. The second argument is null, and the flags passed are 0.
            EldeTorActivePowerScreenKt.TopBar(this.state, null, (Composer)p1, 0);
        }
        return Unit.INSTANCE;
    }
}
