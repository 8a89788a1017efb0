/*
 * Restartable wrapper for the ConnectionButtons composable. It captures the UI state and four
 * callbacks and, on each invoke, forwards them with the runtime's Composer and flags computed from
 * the constant 1.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import app.braredex.UniverseBrareDexUiState;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BrareDexScreenComposable implements Function2 {
    public final Function1 onClose;
    public final Function0 onDismiss;
    public final Function1 onRetry;
    public final Function1 onSelect;
    public final UniverseBrareDexUiState state;

    /**
     * Parameters map by position: the Function0 becomes onDismiss, and the three Function1 values
     * become onSelect, onRetry and onClose in that order. Swapping two Function1 arguments at a
     * call site still compiles but mixes up the handlers.
     */
    public BrareDexScreenComposable(UniverseBrareDexUiState brareDexUiState, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int changed) {
        this.state = brareDexUiState;
        this.onDismiss = function0;
        this.onSelect = function1;
        this.onRetry = function12;
        this.onClose = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function1 function12 = this.onRetry;
        Function1 function13 = this.onClose;
        // Callbacks go to ConnectionButtons in the order they were captured, so its parameter
        // order must match this constructor's.
        UniverseBrareDexScreenKt.ConnectionButtons(this.state, this.onDismiss, this.onSelect, function12, function13, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
