/*
 * Composable content block that draws ActivePowerPlantPowerContinueButton with the captured
 * actions and focus manager. When the caller's flags allow it and the composer is skipping, it
 * skips its group instead of drawing.
 */
package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlantPowerPreviewSectionLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    public final FocusManager $sheetController;

    /**
     * The constructor takes the focus manager first and the actions second, the reverse of the
     * field order. Callers must keep that order.
     */
    public PlantPowerPreviewSectionLambda(FocusManager bottomSheetController, ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions) {
        this.$sheetController = bottomSheetController;
        this.$actions = activePowerPlantPowerSettingsActions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Low flag bits of 2 with a skipping composer skip the group. For example, a flags value
        // of 2 skips, while 0 draws.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The focus manager goes to the button as its second argument. The modifier is null
            // and the flags are 0.
            ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerContinueButton(this.$actions, this.$sheetController, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
