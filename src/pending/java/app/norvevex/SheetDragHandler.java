/*
 * Nested-scroll connection that lets scrolls and flings inside the content move the sheet. Drag
 * deltas from source 1 go to the sheet's AnchoredDraggableState through its b method, and the
 * result is reported as the consumed y offset with x left at 0. Upward movement is offered to the
 * sheet before the child and downward movement only after the child has used its share. Fling
 * velocities are passed as y floats to the drag callback.
 */
package app.norvevex;

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.BottomSheetDragCallback;
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.components.SmaSheetValue;

import geometry.OffsetFactory;
import geometry.OffsetMath;

import kotlin.coroutines.Continuation;

import nestedscroll.ScrollConnection;

import units.VelocityValue;

public final class SheetDragHandler implements ScrollConnection {
    public final BottomSheetState anchorState;
    public final BottomSheetDragCallback onDismissRequest;

    public SheetDragHandler(BottomSheetState bottomSheetState, BottomSheetDragCallback callback) {
        this.anchorState = bottomSheetState;
        this.onDismissRequest = callback;
    }

    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        // Only source 1 moves the sheet; any other source consumes nothing, so the child keeps the
        // whole scroll.
        if (source == 1) {
            BottomSheetState state = this.anchorState;
            float e = OffsetMath.getY(available);

            long offset = OffsetFactory.create(0.0f, state.anchoredDraggableState.b(e));
            return offset;
        }
        return 0;
    }

    @Override
    public final long onPreScroll(int source, long available) {
        float e = OffsetMath.getY(available);
        // Only a negative y (upward in Compose coordinates) is taken before the child; positive
        // deltas reach the sheet after the child through onPostScroll.
        if (e < 0.0f && source == 1) {
            return OffsetFactory.create(0.0f, this.anchorState.anchoredDraggableState.b(e));
        }
        return 0;
    }

    @Override
    public Object onPostFling(long consumed, long available, Continuation<? super VelocityValue> continuation) {
        // The callback always receives the remaining y velocity, and all of the available velocity
        // is reported as consumed, so nothing passes back to the parent.
        float c = VelocityValue.getY(available);
        onDismissRequest.invoke(new Float(c));

        VelocityValue velocity = new VelocityValue(available);
        return velocity;
    }

    @Override
    public final Object onPreFling(long available, Continuation<? super VelocityValue> continuation) {
        float f = VelocityValue.getY(available);
        BottomSheetState state = this.anchorState;
        androidx.compose.foundation.gestures.AnchoredDraggableState<SmaSheetValue> anchoredDraggableState = state.anchoredDraggableState;
        float offset = anchoredDraggableState.f();
        float anchor = anchoredDraggableState.c().a();
        // For an upward fling while f() exceeds c().a(), the callback runs and all velocity is
        // consumed; otherwise zero is reported and the child receives the whole fling. Example: y
        // -1200 with f() 400 and c().a() 0 calls the callback with -1200f.
        if (f < 0.0f && offset > anchor) {
            onDismissRequest.invoke(new Float(f));
        } else {
            long noVelocity = 0L;
            available = noVelocity;
        }
        return new VelocityValue(available);
    }
}
