/*
 * Renders the active power top bar, using the captured callbacks and the modifier supplied at
 * construction.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActivePowerIconLambda implements Function2 {
    public final Modifier modifier;
    public final EldeTorActivePowerCallbacks state;

    public ActivePowerIconLambda(final EldeTorActivePowerCallbacks state, final Modifier modifier, final int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // Unlike the null-modifier top-bar variant, this one passes a caller-chosen modifier. It
        // always forwards updateChangedFlags(1) and never checks whether it could skip.
        EldeTorActivePowerScreenKt.TopBar(this.state, this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
