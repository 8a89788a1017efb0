/*
 * Renders the zero-export hint composable, which takes no captured state.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerPreviewLambda implements Function2 {
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // This call takes the flags before the Composer, the reverse of the other composables
        // called here.
        EldeTorActivePowerScreenKt.ZeroExportHint(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p1);
        return Unit.INSTANCE;
    }
}
