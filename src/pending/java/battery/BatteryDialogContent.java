/*
 * Recomposition entry that redraws the battery details for the screen data captured at
 * construction. Each time Compose re-runs it, it calls BatteryDetails with that data.
 */
package battery;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatteryConfigurationScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatteryScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


public final class BatteryDialogContent implements Function2 {
    public final BatteryScreenState.BatteryScreenData data;

    public BatteryDialogContent(BatteryScreenState.BatteryScreenData data, int changed) {
        this.data = data;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags passed on are derived from the constant 1 rather than from the incoming flags.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The data is the instance captured at construction; newer data needs a new instance.
        BatteryConfigurationScreenKt.BatteryDetails(data, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
