/*
 * Renders the full meter settings screen. invoke passes the captured screen state, sheet event
 * handler and settings event handler to MeterSettingsScreenKt.MeterSettingsScreen, along with the
 * Composer from its first argument.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MeterSectionLambda implements Function2 {
    public final MeterSettingsEventHandler value;
    public final MeterSettingsUiState owner;
    public final MeterSettingsSheetEventHandler section;

    public MeterSectionLambda(final MeterSettingsUiState owner, final MeterSettingsSheetEventHandler section, final MeterSettingsEventHandler value, final int changed) {
        this.owner = owner;
        this.section = section;
        this.value = value;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // The constructor takes the state, then the sheet handler, then the settings handler, and
        // the call uses that same order. The flags forwarded are always updateChangedFlags(1).
        MeterSettingsScreenKt.MeterSettingsScreen(this.owner, this.section, this.value, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
