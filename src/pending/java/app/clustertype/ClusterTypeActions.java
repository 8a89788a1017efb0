/*
 * Works as a composable body lambda: given a Composer and an int, it renders
 * ClusterTypeBodyContent with the stored ClusterTypeUiState and ClusterTypeScreenCallbacks. The
 * field named viewModel holds the UI state, and the field named uiState holds the callbacks.
 */
package app.clustertype;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClusterTypeActions implements Function2 {
    public final ClusterTypeUiState viewModel;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ClusterTypeActions(ClusterTypeUiState clusterTypeUiState, ClusterTypeScreenCallbacks clusterTypeScreenCallbacks, int i) {
        this.viewModel = clusterTypeUiState;
        this.uiState = clusterTypeScreenCallbacks;
    }

    public final ClusterTypeScreenCallbacks uiState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed, and a non-Integer value fails the cast. The flags
        // passed on are computed from the constant 1 instead of that argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClusterTypeScreenKt.ClusterTypeBodyContent(this.viewModel, this.uiState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
