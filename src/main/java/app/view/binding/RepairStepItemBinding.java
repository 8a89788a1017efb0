/*
 * Inflates layout item_repair_step_page and wraps the picture and text of one repair step. Its two
 * lookups are plain findViewById calls whose results go straight into the constructor.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** One step of a repair case (layout item_repair_step_page): its picture and its text. */
public final class RepairStepItemBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView message;

    public RepairStepItemBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull TextView message) {
        this.root = root;
        this.image = image;
        this.message = message;
    }

    @NonNull
    public static RepairStepItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot false still returns the page
        // itself. The page is added by hand only when asked and only when a parent exists, so a
        // null parent with attach true returns a detached page.
        View root = inflater.inflate(R.layout.item_repair_step_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new RepairStepItemBinding((LinearLayout) root, root.findViewById(R.id.repair_step_image),
            root.findViewById(R.id.repair_step_message));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
