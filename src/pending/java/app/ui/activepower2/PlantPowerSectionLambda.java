/*
 * Holds the actions, focus manager and modifier from an ActivePowerPlantPowerContinueButton call
 * so that invoke, given a Composer, can run that button again with the same objects. The fields
 * are set once in the constructor and only read in invoke.
 */
package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Restart lambda for ActivePowerPlantPowerContinueButton, keeping the actions, sheet controller
 * and modifier from the earlier call.
 */
public final class PlantPowerSectionLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    /**
     * Typed as a FocusManager; invoke forwards it unchanged as the button's second argument.
     */
    public final FocusManager $sheetController;
    public final androidx.compose.ui.Modifier $modifier;

    /**
     * The trailing int is not kept, so every restart uses the constant flags built in invoke.
     */
    public PlantPowerSectionLambda(ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions, FocusManager bottomSheetController, androidx.compose.ui.Modifier modifier, int i) {
        this.$actions = activePowerPlantPowerSettingsActions;
        this.$sheetController = bottomSheetController;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null or non-Integer second argument throws on the next line, before the button is
        // composed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Argument order matters: actions, then sheet controller, then modifier, then composer and
        // the flags derived from 1.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerContinueButton(this.$actions, this.$sheetController, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
