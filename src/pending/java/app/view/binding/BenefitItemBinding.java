/*
 * Holds a benefit item's root view and its title text view; both are final and set by the
 * constructor, and getRoot returns the root as a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.customer.view.BenefitItemInfoView;

import app.ui.root.RootViewProvider;

public final class BenefitItemBinding implements RootViewProvider {
    @NonNull
    public final BenefitItemInfoView root;
    @NonNull
    public final TextView title;

    public BenefitItemBinding(
        @NonNull final BenefitItemInfoView root,
        @NonNull final ImageView viewPlaceholder,
        @NonNull final TextView cost,
        @NonNull final TextView title
    ) {
        this.root = root;
        this.title = title;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
