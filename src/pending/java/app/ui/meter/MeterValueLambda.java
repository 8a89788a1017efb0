/*
 * Renders the meter settings bottom bar button from a MeterState supplied directly. The other
 * button variant instead reads the content state from a screen state. The captured sheet handler
 * and modifier are passed along on each invoke.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterState;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MeterValueLambda implements Function2 {
    public final MeterState sheetState;
    /**
     * Typed as a general Modifier, so unlike the companion-only fields elsewhere, a chained
     * modifier can be captured.
     */
    public final Modifier modifier;
    public final MeterSettingsSheetEventHandler section;

    public MeterValueLambda(final MeterState sheetState, final MeterSettingsSheetEventHandler section, final Modifier modifier, final int changed) {
        this.sheetState = sheetState;
        this.section = section;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // It calls the same BottomBarButton as the skipping variant, but with a real modifier and
        // updateChangedFlags(1) in place of null and 0.
        MeterSettingsScreenKt.BottomBarButton(this.sheetState, this.section, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
