/*
 * Compose lambda that renders SignalIcon for the captured signal strength with a
 * Modifier.Companion, using the Composer given at invocation.
 */
package wifi.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroIndexContent implements Function2 {
    public final Modifier.Companion modifier;
    /**
     * Passed to SignalIcon unchanged; no range is checked here.
     */
    public final int signalStrength;

    public EvreTroIndexContent(int signalStrength, Modifier.Companion modifier, int i) {
        this.signalStrength = signalStrength;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the icon come from the constant 1 through updateChangedFlags, the same on
        // every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier.Companion modifierCompanion = this.modifier;
        WifiNetworkRowKt.SignalIcon(this.signalStrength, modifierCompanion, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
