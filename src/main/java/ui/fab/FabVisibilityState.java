/*
 * Mutable per-button record holding the floating action button view, whether it is shown (false at
 * start) and an animation counter that starts at zero.
 */
package ui.fab;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabVisibilityState {
    public final View view;
    public boolean shown = false;
    public int animationCount = 0;

    public FabVisibilityState(FloatingActionButton view) {
        this.view = view;
    }
}
