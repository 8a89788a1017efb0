/*
 * Renders ClusterTypeScreen when invoked with a Composer. It passes the stored UI state, screen
 * callbacks and cluster type callbacks together with flags derived from the constant 1. The field
 * named viewModel holds the ClusterTypeUiState, and the field named uiState holds the
 * ClusterTypeScreenCallbacks.
 */
package app.clustertype;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClusterTypeContent implements Function2 {
    public final ClusterTypeCallbacks actions;
    public final ClusterTypeScreenCallbacks uiState;
    public final ClusterTypeUiState viewModel;

    /**
     * The final int argument is accepted but never kept.
     */
    public ClusterTypeContent(ClusterTypeUiState clusterTypeUiState, ClusterTypeScreenCallbacks clusterTypeScreenCallbacks, ClusterTypeCallbacks clusterTypeCallbacks, int i) {
        this.viewModel = clusterTypeUiState;
        this.uiState = clusterTypeScreenCallbacks;
        this.actions = clusterTypeCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, so a non-Integer value fails the cast. Its value
        // never reaches ClusterTypeScreen.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClusterTypeScreenKt.ClusterTypeScreen(this.viewModel, this.uiState, this.actions, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
