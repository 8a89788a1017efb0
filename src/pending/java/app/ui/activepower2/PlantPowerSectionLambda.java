package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import sheet.BottomSheetController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda for ActivePowerPlantPowerContinueButton, keeping the actions, sheet controller
 * and modifier from the earlier call.
 */
public final class PlantPowerSectionLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    public final BottomSheetController $sheetController;
    public final androidx.compose.ui.b_2 $modifier;

    public PlantPowerSectionLambda(ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions, BottomSheetController bottomSheetController, androidx.compose.ui.b_2 modifier, int i) {
        this.$actions = activePowerPlantPowerSettingsActions;
        this.$sheetController = bottomSheetController;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order matters: actions, then sheet controller, then modifier, then composer and
        // the flags derived from 1.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerContinueButton(this.$actions, this.$sheetController, this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
