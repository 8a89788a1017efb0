/*
 * Holds a customer benefit cost view as root and its cost text view; both are final and set by the
 * constructor, and getRoot returns the root as a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.customer.view.CustomerBenefitCostView;

import app.ui.root.RootViewProvider;

public final class CustomerBenefitCostBinding implements RootViewProvider {
    @NonNull
    public final CustomerBenefitCostView root;
    @NonNull
    public final TextView cost;

    public CustomerBenefitCostBinding(
        @NonNull final CustomerBenefitCostView root,
        @NonNull final TextView viewPlaceholder,
        @NonNull final TextView cost
    ) {
        this.root = root;
        this.cost = cost;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
