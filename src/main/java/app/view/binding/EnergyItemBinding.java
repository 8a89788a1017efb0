/*
 * Binds the value and title text views inside an EnergyItemInfoView. bind looks both up by id on
 * the given view and fails at once if either is absent.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.plantenergybalance.view.EnergyItemInfoView;

import app.ui.root.RootViewProvider;

/**
 * The reading view passed in (viewPlaceholder) is kept as value, next to the root and the title.
 */
public final class EnergyItemBinding implements RootViewProvider {
    @NonNull
    public final EnergyItemInfoView root;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView value;

    public EnergyItemBinding(
        @NonNull final EnergyItemInfoView root,
        @NonNull final TextView viewPlaceholder,
        @NonNull final TextView title
    ) {
        this.root = root;
        this.title = title;
        this.value = viewPlaceholder;
    }

    /** The views of layout energy_item, merged into the EnergyItemInfoView [rootView]. */
    @NonNull
    public static EnergyItemBinding bind(@NonNull final View rootView) {
        final TextView value = rootView.findViewById(de.telnevio.installer.R.id.value);
        final TextView title = rootView.findViewById(de.telnevio.installer.R.id.title);
        // The value id is reported first, so when both views are missing only the value id appears
        // in the message, as a full resource name.
        if (value == null || title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(value == null ? de.telnevio.installer.R.id.value : de.telnevio.installer.R.id.title));
        }
        // rootView must itself be an EnergyItemInfoView or this cast throws; the found value view
        // fills the constructor's viewPlaceholder slot.
        return new EnergyItemBinding((EnergyItemInfoView) rootView, value, title);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
