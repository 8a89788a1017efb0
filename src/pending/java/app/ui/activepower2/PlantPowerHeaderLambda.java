package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Restart lambda for the title and description block; its only input is the modifier.
 */
public final class PlantPowerHeaderLambda implements Function2 {
    public final androidx.compose.ui.b_2.a_2 $modifier;

    public PlantPowerHeaderLambda(androidx.compose.ui.b_2.a_2 modifierCompanion, int i) {
        this.$modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are derived from the constant 1, independent of the changed argument.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerTitleAndDescription(this.$modifier, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
