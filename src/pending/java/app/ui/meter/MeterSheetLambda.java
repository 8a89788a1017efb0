/*
 * Renders the meter settings bottom sheet. invoke passes the captured sheet state, settings event
 * handler and modifier to MeterSettingsScreenKt.MeterSettingsBottomSheet, with the Composer from
 * its first argument, on every call.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MeterSheetLambda implements Function2 {
    public final MeterSettingsEventHandler value;
    /**
     * Declared as Modifier.Companion, so only the companion instance can be stored here, not a
     * chained modifier.
     */
    public final Modifier.Companion modifier;
    public final SheetState.MeterSheetState sheetState;

    public MeterSheetLambda(final SheetState.MeterSheetState sheetState, final MeterSettingsEventHandler value, final Modifier.Companion modifier, final int changed) {
        this.sheetState = sheetState;
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // The Integer cast above only type-checks the caller's flags. The composable always
        // receives updateChangedFlags(1), which has the low force bit set.
        MeterSettingsScreenKt.MeterSettingsBottomSheet(this.sheetState, this.value, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
