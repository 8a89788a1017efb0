/*
 * Compose lambda that renders EvreTroTopBar from the captured callbacks and modifier whenever the
 * runtime invokes it with a Composer and a changed value.
 */
package evretro;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroCardContent implements Function2 {
    public final EvreTroCallbacks callbacks;
    public final Modifier modifier;

    public EvreTroCardContent(EvreTroCallbacks callbacks, Modifier modifier, int i) {
        this.callbacks = callbacks;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the top bar come from the constant 1 through updateChangedFlags, so they are
        // the same on every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EvreTroCallbacks evreTroCallbacks = this.callbacks;
        Modifier composeModifier = this.modifier;
        EvreTroScreenKt.EvreTroTopBar(evreTroCallbacks, composeModifier, composer, changedFlags);
        // The Function2 result is always Unit; the output happens only through the composer.
        return Unit.INSTANCE;
    }
}
