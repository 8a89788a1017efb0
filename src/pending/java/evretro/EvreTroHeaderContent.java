/*
 * Compose lambda that renders EvreTroDataContent from a captured data content state, callbacks and
 * Modifier.Companion, using the Composer supplied at invocation.
 */
package evretro;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import externalapi.EvreTroContentState.EvreTroDataContentState;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class EvreTroHeaderContent implements Function2 {
    public final EvreTroCallbacks callbacks;
    public final EvreTroDataContentState contentState;
    /**
     * Typed as Modifier.Companion, the empty modifier, rather than a general Modifier, so no
     * chained modifier can be captured here.
     */
    public final Modifier.Companion modifier;

    public EvreTroHeaderContent(EvreTroDataContentState contentState, EvreTroCallbacks callbacks, Modifier.Companion modifier, int i) {
        this.contentState = contentState;
        this.callbacks = callbacks;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the child call come from the constant 1 through updateChangedFlags, the same
        // on every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EvreTroDataContentState dataContentState = this.contentState;
        EvreTroCallbacks evreTroCallbacks = this.callbacks;
        Modifier.Companion modifierCompanion = this.modifier;
        // Arguments keep the constructor order: content state, callbacks, modifier, then composer
        // and flags.
        EvreTroScreenKt.EvreTroDataContent(dataContentState, evreTroCallbacks, modifierCompanion, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
