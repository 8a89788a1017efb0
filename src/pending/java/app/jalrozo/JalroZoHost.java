/*
 * Holds the state, actions and callbacks for one DebugConnectionAssistanceScreen call and makes
 * that call again with the Composer given to invoke, so the whole debug screen can be composed
 * again from the same inputs. Invoke reads no other state, and since the three fields are final, a
 * new uiState only shows up through a new instance.
 */
package app.jalrozo;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceActions;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceFragmentCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceScreenKt;

import debugconnection.DebugConnectionAssistanceUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Recomposition body that calls DebugConnectionAssistanceScreen again with the captured state,
 * actions and callbacks.
 */
public final class JalroZoHost implements Function2 {
    /**
     * Passed on whole to the screen; this class does not look inside it.
     */
    public final DebugConnectionAssistanceUiState uiState;
    public final DebugConnectionAssistanceActions actions;
    public final DebugConnectionAssistanceFragmentCallbacks callbacks;

    /**
     * changed is not stored; the flags used come from updateChangedFlags(1) inside invoke.
     */
    public JalroZoHost(DebugConnectionAssistanceUiState uiState, DebugConnectionAssistanceActions actions, DebugConnectionAssistanceFragmentCallbacks callbacks, int changed) {
        this.uiState = uiState;
        this.actions = actions;
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The flags given to invoke are read but not used.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        DebugConnectionAssistanceActions actions = this.actions;
        DebugConnectionAssistanceFragmentCallbacks callbacks = this.callbacks;
        // Only the composer and the computed flags vary between calls; the three screen inputs are
        // the ones given to the constructor.
        DebugConnectionAssistanceScreenKt.DebugConnectionAssistanceScreen(uiState, actions, callbacks, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
