/*
 * Compose lambda that renders one WifiRow for the captured network, forwarding the captured click
 * handler and modifier along with the Composer given at invocation.
 */
package wifi.ui;

import androidx.compose.runtime.Composer;

import wifi.UiWifiNetwork;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroSection implements Function2 {
    public final UiWifiNetwork network;
    /**
     * A raw Function0 handed to WifiRow as is; this class never calls it, so when it runs is
     * decided by WifiRow.
     */
    public final Function0 onClick;
    public final Modifier modifier;

    public EvreTroSection(UiWifiNetwork network, Function0 onClick, Modifier modifier, int i) {
        this.network = network;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the row come from the constant 1 through updateChangedFlags, the same on every
        // invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 function0 = this.onClick;
        Modifier composeModifier = this.modifier;
        WifiNetworkRowKt.WifiRow(this.network, function0, composeModifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
