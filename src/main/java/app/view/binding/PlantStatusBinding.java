/*
 * Binds a plant status row from a view that is already inflated. bind checks a fixed sequence of
 * child ids, stops at the first missing one and throws with its resource name; when all are
 * present it builds the binding from them. Two label text views are checked as well, though the
 * binding keeps no field for them.
 */
package app.view.binding;

import app.support.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import de.telnevio.installer.R;

import app.ui.root.RootViewProvider;

public final class PlantStatusBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView unit;
    @NonNull
    public final TextView status;
    /**
     * Receives the view found under the id seperator.
     */
    @NonNull
    public final View divider;

    public PlantStatusBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final ImageView icon,
        @NonNull final TextView title,
        @NonNull final TextView subtitle,
        @NonNull final TextView value,
        @NonNull final TextView unit,
        @NonNull final TextView status,
        @NonNull final View divider
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
        this.unit = unit;
        this.status = status;
        this.divider = divider;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlantStatusBinding bind(@NonNull final View rootView) {
        // Assigned exactly once on every break path, which lets the throw after the block use it;
        // the success path returns from inside the block and never reaches it.
        final int id;
        // Each failed check leaves this labeled block carrying the id of the missing view, and
        // falling out of the block is the only way to reach the throw.
        missingId:
        {
            // Required by the layout but not exposed by this binding.
            if ((Guideline) ViewFinder.findChildViewById(rootView, R.id.plant_status_guideline) == null) {
                id = R.id.plant_status_guideline;
                break missingId;
            }
            // The order of checks decides which id is reported: if both icon and title are
            // missing, icon is named because it is checked first.
            final var icon = (ImageView) ViewFinder.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            // Both labels only have to exist; the views found are discarded.
            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.plant_status_power_label) == null) {
                id = R.id.plant_status_power_label;
                break missingId;
            }
            if ((TextView) ViewFinder.findChildViewById(rootView, R.id.plant_status_update_label) == null) {
                id = R.id.plant_status_update_label;
                break missingId;
            }
            final var title = (TextView) ViewFinder.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }
            final var subtitle = (TextView) ViewFinder.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }
            final var value = (TextView) ViewFinder.findChildViewById(rootView, R.id.value);
            if (value == null) {
                id = R.id.value;
                break missingId;
            }
            final var unit = (TextView) ViewFinder.findChildViewById(rootView, R.id.unit);
            if (unit == null) {
                id = R.id.unit;
                break missingId;
            }
            final var status = (TextView) ViewFinder.findChildViewById(rootView, R.id.status);
            if (status == null) {
                id = R.id.status;
                break missingId;
            }
            // Looked up as a plain View, so no cast constrains its type.
            final var seperator = ViewFinder.findChildViewById(rootView, R.id.seperator);
            if (seperator == null) {
                id = R.id.seperator;
                break missingId;
            }
            // rootView must be a ConstraintLayout for this cast.
            return new PlantStatusBinding(
                (ConstraintLayout) rootView,
                icon,
                title,
                subtitle,
                value,
                unit,
                status,
                seperator
            );
        }
        // getResourceName returns the full name in package:type/entry form, so a missing unit view
        // gives a message that ends in the unit id's full name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)
            )
        );
    }
}
