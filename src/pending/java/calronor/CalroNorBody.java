/*
 * A Compose lambda object that draws CalroNorReserveBottomBar with the state and modifier captured
 * at construction. Because it implements the untyped Function2, invoke takes the Composer and the
 * changed mask as plain Objects and returns Unit.
 */
package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CalroNorBody implements Function2 {
    public final CalroNorReserveActions state;
    public final androidx.compose.ui.Modifier modifier;

    public CalroNorBody(CalroNorReserveActions homeLiveData, androidx.compose.ui.Modifier composeModifier, int i) {
        this.state = homeLiveData;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; any other type throws ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        CalroNorReserveActions state = this.state;
        // Instead of the caller's mask, a flag value computed by updateChangedFlags(1) is
        // forwarded.
        CalroNorReserveScreenKt.CalroNorReserveBottomBar(state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
