/*
 * Installs a StateListAnimator on an AppBarLayout so its elevation animates between zero and a
 * given value as its drawable state changes.
 */
package app.coordinator;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevationHelper {
    public static final int[] STATE_LIST_ANIMATOR_ATTRS = {android.R.attr.stateListAnimator};

    public static void applyElevation(AppBarLayout appBarLayout, float elevation) {
        int integer = appBarLayout.getResources().getInteger(2131427331);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // The first matching spec wins, so this narrower one, where a negative id means that state
        // must be absent, has to precede the plain enabled spec.
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled, 2130969777, -2130969778}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration((long) integer));
        stateListAnimator.addState(new int[]{android.R.attr.state_enabled}, ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration((long) integer));
        // The empty spec matches any remaining state, so a disabled bar drops to zero at once.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0f).setDuration(0));
        appBarLayout.setStateListAnimator(stateListAnimator);
    }
}
