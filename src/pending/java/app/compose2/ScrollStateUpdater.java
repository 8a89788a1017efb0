/*
 * Each call reads a PackedSize, builds two anchors from it, picks a current key and passes both to
 * the AnchoredDraggableState through state.i; the updater itself holds nothing but that state.
 */
package app.compose2;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.DerivedSnapshotState;
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;

import anchors.AnchorMap;
import anchors.AnchorsConfig;

import collection.ObjectFloatMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import units.PackedSize;

public final class ScrollStateUpdater implements Function1 {
    public final AnchoredDraggableState state;

    public ScrollStateUpdater(AnchoredDraggableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Lower 32 bits of the packed size value.
        float height = (int) (((PackedSize) obj).packedValue & 4294967295L);
        AnchorsConfig config = new AnchorsConfig<>();
        // TRUE sits at 0 and FALSE at minus the size, so a size of 300 gives anchors 0 and -300.
        config.at(Boolean.TRUE, 0.0f);
        config.at(Boolean.FALSE, -height);
        Unit unit = Unit.INSTANCE;
        ObjectFloatMap anchors = config.anchors;
        AnchorMap anchorMap = new AnchorMap<>(anchors);
        AnchoredDraggableState state = this.state;
        SnapshotMutableFloatStateImpl offset = state.j;
        // A NaN float from state.j skips the closestAnchor lookup and takes the value from state.i
        // instead.
        boolean isNaN = Float.isNaN(offset.i());
        DerivedSnapshotState target = state.i;
        Object value;
        if (!isNaN) {
            value = anchorMap.closestAnchor(offset.i());
            // A null from closestAnchor also falls back to the value from state.i.
            if (value == null) {
                value = target.getValue();
            }
        } else {
            value = target.getValue();
        }
        state.i(anchorMap, value);
        return Unit.INSTANCE;
    }
}
