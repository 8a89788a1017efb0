package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recomposition lambda for the top bar, capturing the actions and modifier it was first called
 * with.
 */
public final class CalroNorHeader implements Function2 {
    public final CalroNorReserveActions state;
    public final androidx.compose.ui.b_2 modifier;

    public CalroNorHeader(CalroNorReserveActions calroNorReserveState, androidx.compose.ui.b_2 composeModifier, int i) {
        this.state = calroNorReserveState;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Number) changedArg).intValue();
        CalroNorReserveActions state = this.state;
        // Changed flags of 1 mark the call as forced so the top bar is not skipped.
        CalroNorReserveScreenKt.CalroNorReserveTopBar(state, modifier, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.a;
    }
}
