package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.slots.ComposerUtils;

/**
 * Recompose callback for the parameterless header composable.
 */
public final class MethodPreviewRecomposer
    implements Function2 {

    public MethodPreviewRecomposer() {}

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.b_2 composer = (androidx.compose.runtime.b_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = ComposerUtils.updateChangedFlags(1);
        // header takes the flags before the composer, the reverse of the other calls.
        ActivePowerMethodSettingsScreenKt.header(changed, composer);
        return Unit.INSTANCE;
    }
}
