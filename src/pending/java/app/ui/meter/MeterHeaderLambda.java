/*
 * Calls TitleAndDescription with a captured companion modifier each time it is invoked with a
 * Composer.
 */
package app.ui.meter;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.meter.MeterSettingsScreenKt;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Re-invocation wrapper for TitleAndDescription; only the modifier is captured.
 */
public final class MeterHeaderLambda implements Function2 {
    /**
     * The Modifier.Companion type means only the empty companion modifier can be held here, not a
     * chained one.
     */
    public final Modifier.Companion modifier;

    /**
     * changed is accepted but not stored, and nothing here reads it.
     */
    public MeterHeaderLambda(final Modifier.Companion modifier, final int changed) {
        this.modifier = modifier;
    }

    /**
     * A non-Integer p2 or a non-Composer p1 throws ClassCastException before TitleAndDescription
     * runs.
     */
    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((Integer) p2).intValue();
        // Always passes changedFlags(1), ignoring the incoming integer.
        MeterSettingsScreenKt.TitleAndDescription(this.modifier, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
