/*
 * Composable restart block that redraws ActivePowerPlantPowerSettingsTopBar with captured actions
 * and modifier. Flags for the call are always built from the constant 1 rather than the incoming
 * value.
 */
package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlantPowerFooterLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The trailing int is ignored. Actions and modifier are the only state held.
     */
    public PlantPowerFooterLambda(ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions, androidx.compose.ui.Modifier modifier, int i) {
        this.$actions = activePowerPlantPowerSettingsActions;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // This draws the top bar, whatever the class name suggests. A null or non-Integer
        // changedArg fails at the cast before this call.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerSettingsTopBar(this.$actions, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
