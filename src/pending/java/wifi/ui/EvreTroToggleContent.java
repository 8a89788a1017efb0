/*
 * Compose lambda that renders WifiActivationSwitch with the captured enabled flag and change
 * handler, using the Composer given at invocation.
 */
package wifi.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroToggleContent implements Function2 {
    public final boolean enabled;
    /**
     * A raw Function1 passed straight to WifiActivationSwitch; what argument it receives is
     * decided there.
     */
    public final Function1 onCheckedChange;

    public EvreTroToggleContent(boolean enabled, Function1 onCheckedChange, int i) {
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the switch come from the constant 1 through updateChangedFlags, the same on
        // every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function1 = this.onCheckedChange;
        WifiActivationSwitchKt.WifiActivationSwitch(this.enabled, function1, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
