package calronor;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveActions;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.backup.battery.CalroNorReserveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recomposition lambda for the bottom bar of the backup battery reserve screen, capturing actions
 * and modifier.
 */
public final class CalroNorBody implements Function2 {
    public final CalroNorReserveActions state;
    public final androidx.compose.ui.b_2 modifier;

    public CalroNorBody(CalroNorReserveActions homeLiveData, androidx.compose.ui.b_2 composeModifier, int i) {
        this.state = homeLiveData;
        this.modifier = composeModifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Number) changedArg).intValue();
        CalroNorReserveActions state = this.state;
        // The change flags given by the runtime are ignored; a forced flag of 1 is passed so the
        // bottom bar always redraws.
        CalroNorReserveScreenKt.CalroNorReserveBottomBar(state, modifier, composer, ComposerUtils.updateChangedFlags(1));
        return Unit.a;
    }
}
