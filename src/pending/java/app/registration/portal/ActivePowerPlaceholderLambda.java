/*
 * Renders MainTitleSection from a Composer alone. The class has no fields, so it carries nothing
 * between invocations.
 */
package app.registration.portal;

import de.telnevio.installer.features.device_installation_universe.screen.portal.registration.activepower.EldeTorActivePowerScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Stateless re-invocation wrapper for MainTitleSection.
 */
public final class ActivePowerPlaceholderLambda implements Function2 {
    /**
     * p2 is unboxed only for the Integer cast. Its value never reaches the callee, which always
     * gets changedFlags(1).
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // The flags come before the composer for this callee.
        EldeTorActivePowerScreenKt.MainTitleSection(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) p1);
        return Unit.INSTANCE;
    }
}
