/*
 * A Function2 used as composable content that draws topBar for the stored click handler. The draw
 * is skipped when the incoming flags show no change and the composer is skipping.
 */
package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsClickHandler;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MethodRootRecomposer
    implements Function2 {

    public final ActivePowerMethodSettingsClickHandler method;

    public MethodRootRecomposer(ActivePowerMethodSettingsClickHandler method) {
        this.method = method;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int tag = ((Number) changedArg).intValue();
        // Low bits equal to 2 with skipping on skip the group. Any other low bits, such as 0, 1 or
        // 3, draw topBar.
        if ((tag & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A null modifier and flags 0 are passed, leaving the modifier choice to topBar.
            ActivePowerMethodSettingsScreenKt.topBar(method, null, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
