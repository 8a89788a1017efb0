/*
 * Menu-item click handler that reports its fixed cluster type to the selection callback and then
 * closes the dropdown by setting the expanded state to false.
 */
package app.jalrozo;

import de.telnevio.apps.android.digitaltwin.entity.device.localdevice.ClusterType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;


public final class SelectClusterTypeAction implements Function0 {
    public final Function1 onSelected;
    public final ClusterType clusterType;
    public final MutableState expanded;

    public SelectClusterTypeAction(Function1 onSelected, ClusterType clusterType, MutableState expanded) {
        this.onSelected = onSelected;
        this.clusterType = clusterType;
        this.expanded = expanded;
    }

    @Override
    public Object invoke() {
        // The selection is delivered first, so listeners see the new cluster type while the menu
        // is still expanded.
        onSelected.invoke(clusterType);
        // If the callback throws, this line is never reached and the menu stays open.
        expanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
