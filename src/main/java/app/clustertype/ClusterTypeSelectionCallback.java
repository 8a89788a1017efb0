/*
 * Binds one ClusterType to a one-argument callback, so invoking this with a Boolean calls the
 * callback with the stored cluster type and returns Unit.
 */
package app.clustertype;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClusterTypeSelectionCallback implements Function1 {
    public final ClusterType clusterType;

    public ClusterTypeSelectionCallback(ClusterType clusterType, Function1 onClusterTypeSelected) {
        this.onClusterTypeSelected = onClusterTypeSelected;
        this.clusterType = clusterType;
    }

    public final Function1 onClusterTypeSelected;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object selected) {
        ((Boolean) selected).booleanValue();
        this.onClusterTypeSelected.invoke(this.clusterType);
        return Unit.INSTANCE;
    }
}
