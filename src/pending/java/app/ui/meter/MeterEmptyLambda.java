/*
 * Renders the meter settings top bar from the captured sheet event handler, skipping the call when
 * the flags and composer allow it.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeterEmptyLambda implements Function2 {
    public final MeterSettingsSheetEventHandler section;

    public MeterEmptyLambda(final MeterSettingsSheetEventHandler section) {
        this.section = section;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Skip rendering when the composer reports nothing has changed.
        if ((((Number) p2).intValue() & 0x3) == 0x2 && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        }
        else {
            // Runs when p2 & 3 is not 2; for example, p2 = 0 gives 0. It also runs when the
            // composer is not skipping. The modifier argument is null and the flags are 0.
            MeterSettingsScreenKt.MeterSettingsTopBar(this.section, null, (Composer)p1, 0);
        }
        return Unit.INSTANCE;
    }
}
