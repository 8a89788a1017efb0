/*
 * A Compose lambda object that draws CalroNorReserveTopBar with a state and a modifier captured
 * when it is built. invoke casts its first argument to Composer, does not use the caller's changed
 * mask, and returns Unit, matching the untyped Function2 contract.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalroNorHeader implements Function2 {
    public final CalroNorReserveActions state;
    public final androidx.compose.ui.Modifier modifier;

    public CalroNorHeader(CalroNorReserveActions calroNorReserveState, androidx.compose.ui.Modifier composeModifier, int i) {
        this.state = calroNorReserveState;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any first argument that is not a Composer throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        CalroNorReserveActions state = this.state;
        // A flag value computed by updateChangedFlags(1) is forwarded here, rather than the mask
        // passed to invoke.
        CalroNorReserveScreenKt.CalroNorReserveTopBar(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
