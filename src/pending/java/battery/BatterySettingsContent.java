/*
 * Recomposition entry for the battery configuration screen. It keeps the screen state and the back
 * and confirm callbacks. Each re-run calls BatteryConfigurationScreen with those same values.
 */
package battery;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatteryConfigurationScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.battery.BatteryScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


public final class BatterySettingsContent implements Function2 {
    public final BatteryScreenState screenState;
    public final Function0 onBack;
    public final Function0 onConfirm;

    public BatterySettingsContent(BatteryScreenState screenState, Function0 onBack, Function0 onConfirm, int changed) {
        this.screenState = screenState;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags for the restarted screen come from the constant 1, independent of the flags
        // passed to invoke.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onBack = this.onBack;
        Function0 onConfirm = this.onConfirm;
        // Screen state and both callbacks are the ones captured at construction, so a state change
        // only shows through a new instance.
        BatteryConfigurationScreenKt.BatteryConfigurationScreen(screenState, onBack, onConfirm, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
