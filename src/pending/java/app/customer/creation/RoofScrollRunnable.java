/*
 * When run, calls f(130) on the roof detail fragment's scroll view, provided the binding and the
 * scroll view exist. If either is missing it does nothing.
 */
package app.customer.creation;

import androidx.core.widget.NestedScrollView;

import app.view.binding.RoofDetailBinding;

public final class RoofScrollRunnable implements Runnable {
    public final RoofDetailFragment owner;

    public RoofScrollRunnable(RoofDetailFragment roofDetailFragment) {
        this.owner = roofDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NestedScrollView nestedScrollView;
        // The binding is read when the runnable executes, not when it is created, so a binding
        // cleared in between skips the call.
        RoofDetailBinding roofDetailBinding = this.owner.binding;
        if (roofDetailBinding != null && (nestedScrollView = roofDetailBinding.scrollView) != null) {
            nestedScrollView.f(130);
        }
    }
}
