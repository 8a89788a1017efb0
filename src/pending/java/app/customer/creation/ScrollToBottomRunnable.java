/*
 * When run, calls f(130) on the contact fragment's scroll view, provided the binding and the
 * scroll view exist.
 */
package app.customer.creation;

import androidx.core.widget.NestedScrollView;

import app.view.binding.CustomerCreationContactBinding;

public final class ScrollToBottomRunnable implements Runnable {
    public final CustomerCreationContactFragment owner;

    public ScrollToBottomRunnable(CustomerCreationContactFragment customerCreationContactFragment) {
        this.owner = customerCreationContactFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NestedScrollView nestedScrollView;
        // The binding is read at run time, not at construction, so a run after the binding has
        // been cleared does nothing.
        CustomerCreationContactBinding customerCreationContactBinding = this.owner.binding;
        if (customerCreationContactBinding != null && (nestedScrollView = customerCreationContactBinding.scrollView) != null) {
            nestedScrollView.f(130);
        }
    }
}
