/*
 * Renders the meter settings bottom bar button from the captured screen state and sheet event
 * handler. It skips the call when the flags and the composer both allow it.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MeterDefaultLambda implements Function2 {
    public final MeterSettingsUiState owner;
    public final MeterSettingsSheetEventHandler section;

    public MeterDefaultLambda(final MeterSettingsUiState owner, final MeterSettingsSheetEventHandler section) {
        this.owner = owner;
        this.section = section;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Skip rendering when the composer reports nothing has changed.
        if ((((Number) p2).intValue() & 0x3) == 0x2 && ((Composer) p1).getSkipping()) {
            ((Composer) p1).skipToGroupEnd();
        }
        else {
            // getContentState() is read on each run that is not skipped, so the button always sees
            // the state's current content. It passes null as the third argument and flags 0. With
            // p2 = 2 and a skipping composer, none of this runs.
            MeterSettingsScreenKt.BottomBarButton(this.owner.getContentState(), this.section, null, (Composer)p1, 0);
        }
        return Unit.INSTANCE;
    }
}
