/*
 * Holds the three values the screen call needs. Given a Composer and an int from the runtime, it
 * computes a flags value and forwards everything to UniverseBrareDexScreen.
 */
package app.connection;

import androidx.compose.runtime.Composer;

import app.braredex.UniverseBrareDexUiState;

import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.BrareDexCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexFragmentCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.UniverseBrareDexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Composable lambda that re-invokes UniverseBrareDexScreen with captured state and
 * callbacks, as used for recomposition restarts.
 */
public final class BrareDexContentComposable implements Function2 {
    /**
     * These three are captured at construction and passed on unchanged at each invoke, so a
     * restart reuses these exact objects.
     */
    public final BrareDexCallbacks listener;
    public final UniverseBrareDexFragmentCallbacks onAction;
    public final UniverseBrareDexUiState state;

    public BrareDexContentComposable(UniverseBrareDexUiState brareDexUiState, BrareDexCallbacks brareDexCallbacks, UniverseBrareDexFragmentCallbacks universeBrareDexFragmentCallbacks, int changed) {
        this.state = brareDexUiState;
        this.listener = brareDexCallbacks;
        this.onAction = universeBrareDexFragmentCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        UniverseBrareDexUiState brareDexUiState = this.state;
        BrareDexCallbacks brareDexCallbacks = this.listener;
        // The screen gets the Composer supplied by the runtime for this invoke, not one captured
        // earlier.
        UniverseBrareDexScreenKt.UniverseBrareDexScreen(brareDexUiState, brareDexCallbacks, this.onAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
