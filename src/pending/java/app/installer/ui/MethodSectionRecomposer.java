package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recompose callback for zeroExportMethodHint; the flags constructor argument is ignored.
 */
public final class MethodSectionRecomposer
    implements Function2 {

    public final androidx.compose.ui.b_2 header;

    public MethodSectionRecomposer(androidx.compose.ui.b_2 header, int flags) {
        this.header = header;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the forced bit 1 is passed, because no caller flags are kept. It assumes the header
        // argument's state needs no reuse.
        int changed = ComposerUtils.updateChangedFlags(1);
        ActivePowerMethodSettingsScreenKt.zeroExportMethodHint(header, composer, changed);
        return Unit.INSTANCE;
    }
}
