/*
 * Composable restart block that redraws the read-only data content of the active power plant power
 * settings screen. It reuses the data state, actions, pin-click handler and modifier captured when
 * it was built. The caller's changed value is checked to be an Integer but otherwise ignored, and
 * flags derived from 1 are passed instead.
 */
package app.ui.activepower2;

import app.powerplant.settings.ContentDataState;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlantPowerActionLambda implements Function2 {
    public final ActivePowerPlantPowerSettingsActions $actions;
    public final ContentDataState.ReadOnly $dataState;
    public final Function1 $onLimitPinClick;
    public final androidx.compose.ui.Modifier.Companion $modifier;

    /**
     * Only the read-only data state variant is accepted. The int parameter is not kept.
     */
    public PlantPowerActionLambda(ContentDataState.ReadOnly readOnly, ActivePowerPlantPowerSettingsActions activePowerPlantPowerSettingsActions, Function1 function1, androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.$dataState = readOnly;
        this.$actions = activePowerPlantPowerSettingsActions;
        this.$onLimitPinClick = function1;
        this.$modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The pin-click handler takes one argument, which ActivePowerPlantPowerDataContent
        // supplies. The modifier is the Modifier companion, meaning no extra modifiers are
        // applied.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerDataContent(this.$dataState, this.$actions, this.$onLimitPinClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
