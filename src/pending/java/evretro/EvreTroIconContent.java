/*
 * Compose lambda that renders EvreTroHeader with a captured Modifier.Companion; unlike the other
 * EvreTro lambdas here, it captures no callbacks or state.
 */
package evretro;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroIconContent implements Function2 {
    public final Modifier.Companion modifier;

    public EvreTroIconContent(Modifier.Companion modifier, int i) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the header come from the constant 1 through updateChangedFlags, the same on
        // every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Modifier.Companion modifierCompanion = this.modifier;
        EvreTroScreenKt.EvreTroHeader(modifierCompanion, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
