/*
 * Renders ClusterTypeOptions when invoked with a Composer, forwarding the stored ClusterTypeState
 * and a one-argument callback.
 */
package app.clustertype;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClusterTypeList implements Function2 {
    public final ClusterTypeState content;
    /**
     * This holds whatever Function1 the caller passed in; this class only forwards it.
     */
    public final Function1 onDismiss;

    /**
     * The int parameter is dropped.
     */
    public ClusterTypeList(ClusterTypeState clusterTypeState, Function1 function1, int i) {
        this.content = clusterTypeState;
        this.onDismiss = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags come from updateChangedFlags(1), not from the second argument, whose value is
        // only unboxed.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClusterTypeScreenKt.ClusterTypeOptions(this.content, this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
