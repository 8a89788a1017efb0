/*
 * Moves a view so its top sits targetOffset below the recorded layoutTop and its left returns to
 * layoutLeft; both must be recorded after layout before applyOffsets runs.
 */
package app.coordinator;

import android.view.View;

import java.util.WeakHashMap;

import app.view.ViewCompat;
import app.view.ViewPropertyCache;

public final class OffsetHelper {
    public final View view;

    public int layoutTop;
    public int layoutLeft;
    public int targetOffset;

    public final void applyOffsets() {
        // The shift is relative to the current top: layoutTop 100, current top 110 and target 30
        // give 20, so the top ends at 130.
        int offsetTop = this.targetOffset - (this.view.getTop() - this.layoutTop);
        View view = this.view;
        WeakHashMap<View, ViewPropertyCache> weakHashMap = ViewCompat.viewPropertyCaches;
        view.offsetTopAndBottom(offsetTop);
        this.view.offsetLeftAndRight(0 - (this.view.getLeft() - this.layoutLeft));
    }

    public OffsetHelper(View view) {
        this.view = view;
    }
}
