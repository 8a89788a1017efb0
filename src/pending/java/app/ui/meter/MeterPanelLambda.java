/*
 * Replays MeterSettingsTopBar with a captured sheet event handler and modifier whenever it is
 * invoked with a Composer and an Integer. The Integer's value is unboxed and discarded.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsSheetEventHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invocation wrapper for MeterSettingsTopBar holding the sheet handler and modifier.
 */
public final class MeterPanelLambda implements Function2 {
    public final MeterSettingsSheetEventHandler section;
    /**
     * Typed as the general Modifier, so a whole modifier chain can be held, not just the
     * companion.
     */
    public final Modifier modifier;

    /**
     * changed is not stored, so every replay uses changedFlags(1) whatever bits the caller had.
     */
    public MeterPanelLambda(final MeterSettingsSheetEventHandler section, final Modifier modifier, final int changed) {
        this.section = section;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // Incoming flags are ignored; changedFlags(1) is always used.
        MeterSettingsScreenKt.MeterSettingsTopBar(this.section, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
