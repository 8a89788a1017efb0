/*
 * Composable content block that draws ActivePowerPlantPowerSettingsTopBar from a captured actions
 * object. Unlike the restart blocks, it honours the caller's changed flags so that unchanged
 * content can be skipped.
 */
package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlantPowerPreviewLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;

    public PlantPowerPreviewLambda(ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions) {
        this.$actions = activePowerPlantPowerSettingsActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Skips when the low two bits of the flags equal 2 and the composer allows skipping. For
        // example, 6 & 3 = 2 may skip, while 3 & 3 = 3 always draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier is passed as null and the flags as 0, so the top bar receives no
            // modifier from here.
            ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerSettingsTopBar(this.$actions, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
