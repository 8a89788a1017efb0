/*
 * A Function2 that reruns topBar with the click handler and Modifier stored in it. Invoke ignores
 * its int argument.
 */
package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodHeaderRecomposer
    implements Function2 {

    public final ActivePowerMethodSettingsClickHandler method;
    public final androidx.compose.ui.Modifier modifier;

    /**
     * The int argument is dropped. Only the handler and modifier are kept.
     */
    public MethodHeaderRecomposer(ActivePowerMethodSettingsClickHandler method, androidx.compose.ui.Modifier modifier, int flags) {
        this.method = method;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Change flags are the constant 1 through updateChangedFlags, so only bit 0 is set and
        // nothing from the first call is carried over.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivePowerMethodSettingsScreenKt.topBar(method, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
