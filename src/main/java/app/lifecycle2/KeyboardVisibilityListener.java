/*
 * Global layout listener that estimates soft keyboard visibility from the window's visible frame
 * and toggles a footer view only when that estimate flips.
 */
package app.lifecycle2;

import app.customer.creation.CustomerViewHolder;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import binding.CustomerConsumptionBinding;

/**
 * Hides the footer view while the soft keyboard is shown.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CustomerViewHolder listener;
    public boolean keyboardVisible = false;
    public final Rect visibleFrame = new Rect();
    public final View rootView;

    public KeyboardVisibilityListener(View view, CustomerViewHolder listener) {
        this.rootView = view;
        this.listener = listener;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = this.visibleFrame;
        View view = this.rootView;
        // Fills the reused Rect with the window's visible area, which is compared below with the
        // full root view height.
        view.getWindowVisibleDisplayFrame(rect);
        int height = view.getRootView().getHeight();
        boolean hide = true;
        // the keyboard counts as visible when it covers more than 15% of the root height
        boolean visible = ((double) (height - rect.height())) > height * 0.15;
        // Example: a root height of 2000 and a visible height of 1600 give 400, above 300, so the
        // keyboard counts as visible; an unchanged state does nothing.
        if (visible != this.keyboardVisible) {
            this.keyboardVisible = visible;
            CustomerConsumptionBinding consumptionLayoutBinding = this.listener.fragment.binding;
            if (consumptionLayoutBinding != null) {
                View footer = consumptionLayoutBinding.footerView;
                // The footer is gone while the keyboard shows and visible otherwise; a null
                // binding or footer skips this, though the new state was already stored.
                if (!visible) {
                    hide = false;
                }
                if (footer != null) {
                    footer.setVisibility(hide ? View.GONE : View.VISIBLE);
                }
            }
        }
    }
}
