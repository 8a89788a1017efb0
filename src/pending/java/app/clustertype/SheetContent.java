/*
 * Renders ClusterTypeBottomSheet when invoked with a Composer, forwarding the stored expanded
 * sheet state and cluster type callbacks. The trailing int constructor argument is not kept. The
 * int passed to invoke is unboxed, but the flags passed on are derived from the constant 1
 * instead.
 */
package app.clustertype;

import androidx.compose.runtime.Composer;

import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeCallbacks;
import de.telnevio.installer.features.device_installation_universe.screen.clustertype.ClusterTypeScreenKt;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SheetContent implements Function2 {
    public final ClusterTypeCallbacks actions;
    /**
     * This field is typed as BottomSheetStateExpanded, so only that sheet state can be passed in.
     */
    public final SheetState.BottomSheetStateExpanded sheetState;

    public SheetContent(SheetState.BottomSheetStateExpanded bottomSheetStateExpanded, ClusterTypeCallbacks clusterTypeCallbacks, int i) {
        this.sheetState = bottomSheetStateExpanded;
        this.actions = clusterTypeCallbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ClusterTypeScreenKt.ClusterTypeBottomSheet(this.sheetState, this.actions, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
