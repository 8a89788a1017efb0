/*
 * Composable restart block that redraws the whole active power plant power settings screen from a
 * captured UI state, actions and callbacks. Each invocation forwards those three unchanged
 * together with the composer. It replaces the caller's changed flags with updateChangedFlags(1)
 * and returns Unit.
 */
package app.ui.activepower2;

import app.powerplant.settings.ActivePowerPlantPowerSettingsUiState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlantPowerScreenLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    public final ActivePowerPlantPowerSettingsCallbacks $callbacks;
    public final ActivePowerPlantPowerSettingsUiState $state;

    /**
     * The int argument is ignored. No modifier is captured, so the screen call receives none from
     * this block.
     */
    public PlantPowerScreenLambda(ActivePowerPlantPowerSettingsUiState activePowerPlantPowerSettingsUiState, ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions, ActivePowerPlantPowerSettingsCallbacks activePowerPlantPowerSettingsCallbacks, int i) {
        this.$state = activePowerPlantPowerSettingsUiState;
        this.$actions = activePowerPlantPowerSettingsActions;
        this.$callbacks = activePowerPlantPowerSettingsCallbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order is state, actions, callbacks, composer, flags. Before this runs,
        // changedArg must be a non-null Integer, or the preceding cast throws.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerSettingsScreen(this.$state, this.$actions, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
