/*
 * Composable restart block that redraws the title and description block of the plant power
 * settings screen using the captured Modifier companion.
 */
package app.ui.activepower2;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.plantpower.ActivePowerPlantPowerSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PlantPowerHeaderLambda implements Function2 {
    public final androidx.compose.ui.Modifier.Companion $modifier;

    public PlantPowerHeaderLambda(androidx.compose.ui.Modifier.Companion modifierCompanion, int i) {
        this.$modifier = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The only input is the modifier. Flags come from updateChangedFlags(1), and the incoming
        // changed value is discarded after its cast check.
        ActivePowerPlantPowerSettingsScreenKt.ActivePowerPlantPowerTitleAndDescription(this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
