/*
 * Stores the selected cluster type, the selection callback and the modifier. On each invoke it
 * passes them with the given composer to ClusterTypeDropdown. The second argument is only unboxed,
 * so a non-Integer value throws a ClassCastException and a null throws a NullPointerException.
 */
package app.jalrozo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.debug.DebugConnectionAssistanceScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Recomposition body that calls ClusterTypeDropdown again with the captured selection.
 */
public final class ClusterTypeContent implements Function2 {
    public final ClusterType clusterType;
    /**
     * The callback is handed to the dropdown unchanged, and this class never calls it.
     */
    public final Function1 onClusterTypeSelected;
    public final Modifier modifier;

    /**
     * The changed argument is not kept.
     */
    public ClusterTypeContent(ClusterType clusterType, Function1 onClusterTypeSelected, Modifier modifier, int changed) {
        this.clusterType = clusterType;
        this.onClusterTypeSelected = onClusterTypeSelected;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        Composer composer2 = (Composer) composer;
        ((Integer) flags).intValue();
        // The fixed base 385 replaces the incoming flags on every call.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(385);
        DebugConnectionAssistanceScreenKt.ClusterTypeDropdown(clusterType, onClusterTypeSelected, modifier, composer2, newFlags);
        return Unit.INSTANCE;
    }
}
