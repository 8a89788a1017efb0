/*
 * All three captured values are final, so every invocation renders the same state with the same
 * callbacks until a new instance replaces this one; the Composer is the only input that varies per
 * call.
 */
package evretro;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroRetryCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.evretro.EvreTroScreenKt;

import externalapi.EvreTroUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Renders EvreTroScreen from the captured state and both callback sets when invoked with
 * a Composer and a changed value. The trailing int constructor argument is not stored.
 */
public final class EvreTroDeviceContent implements Function2 {
    public final EvreTroCallbacks callbacks;
    public final EvreTroRetryCallbacks retryCallbacks;
    public final EvreTroUiState uiState;

    /**
     * Arguments arrive as ui state, callbacks, retry callbacks, the order EvreTroScreen expects
     * them later.
     */
    public EvreTroDeviceContent(EvreTroUiState uiState, EvreTroCallbacks callbacks, EvreTroRetryCallbacks retryCallbacks, int i) {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.retryCallbacks = retryCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags for the screen call come from the constant 1 through updateChangedFlags, the same
        // on every invocation.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        EvreTroUiState evreTroUiState = this.uiState;
        EvreTroCallbacks evreTroCallbacks = this.callbacks;
        // The composer follows the three captured values, with the computed flags last.
        EvreTroScreenKt.EvreTroScreen(evreTroUiState, evreTroCallbacks, this.retryCallbacks, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
