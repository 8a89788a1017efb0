/*
 * A CoordinatorLayout behavior that lays its child out and then reapplies a vertical offset kept
 * in an OffsetHelper, so the offset survives each relayout. The helper is created on the first
 * layout; until then getCurrentOffset reports 0.
 */
package app.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public OffsetHelper offsetHelper;

    public int pendingOffset = 0;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);

        if (this.offsetHelper == null) {
            this.offsetHelper = new OffsetHelper(child);
        }
        OffsetHelper offsetHelper = this.offsetHelper;
        View view = offsetHelper.view;
        // Recording the fresh layout position before applyOffsets lets the stored targetOffset be
        // reapplied from scratch after the parent has placed the child again.
        offsetHelper.layoutTop = view.getTop();
        offsetHelper.layoutLeft = view.getLeft();
        this.offsetHelper.applyOffsets();
        // An offset set before the helper existed is applied once, then cleared.
        int i = this.pendingOffset;
        // Zero doubles as nothing pending, so a pending offset of 0 is never applied here.
        if (i != 0) {
            OffsetHelper offsetHelper2 = this.offsetHelper;
            if (offsetHelper2.targetOffset != i) {
                offsetHelper2.targetOffset = i;
                offsetHelper2.applyOffsets();
            }
            this.pendingOffset = 0;
        }
        // Returning true tells CoordinatorLayout that the behavior has laid out the child itself.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.r(child, layoutDirection);
    }

    public final int getCurrentOffset() {
        OffsetHelper offsetHelper = this.offsetHelper;
        return offsetHelper != null ? offsetHelper.targetOffset : 0;
    }

    public int getOffset() {
        return getCurrentOffset();
    }

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
