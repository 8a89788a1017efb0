/*
 * A Function2 that reruns header. Header takes its change flags first and the composer second.
 */
package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodPreviewRecomposer
    implements Function2 {

    public MethodPreviewRecomposer() {}

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming int is read and ignored. The constant 1 goes through updateChangedFlags
        // instead, setting only bit 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivePowerMethodSettingsScreenKt.header(changed, composer);
        return Unit.INSTANCE;
    }
}
