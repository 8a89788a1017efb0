/*
 * A Function2 that reruns zeroExportMethodHint with the Modifier captured at construction. Invoke
 * casts its first argument to a Composer and ignores the int argument.
 */
package app.installer.ui;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.method.ActivePowerMethodSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MethodSectionRecomposer
    implements Function2 {

    public final androidx.compose.ui.Modifier header;

    /**
     * The int argument is not stored. Only the Modifier is kept.
     */
    public MethodSectionRecomposer(androidx.compose.ui.Modifier header, int flags) {
        this.header = header;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The fixed value 1 through updateChangedFlags sets only bit 0, whatever flags the first
        // call had.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ActivePowerMethodSettingsScreenKt.zeroExportMethodHint(header, composer, changed);
        return Unit.INSTANCE;
    }
}
