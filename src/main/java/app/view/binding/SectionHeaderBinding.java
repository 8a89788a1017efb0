/*
 * Holds the root and title of a section header row and builds both from the item_section_header
 * layout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

public final class SectionHeaderBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView title;

    public SectionHeaderBinding(
        @NonNull final LinearLayout root,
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

    /** Inflates layout item_section_header (a repair case row: its title). */
    @NonNull
    public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so parent only supplies layout params; the root is added to
        // parent below, only when attachToParent is true and parent is not null.
        View root = inflater.inflate(R.layout.item_section_header, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The root must be a LinearLayout for this cast.
        return new SectionHeaderBinding((LinearLayout) root, root.findViewById(R.id.section_header_title));
    }
}
