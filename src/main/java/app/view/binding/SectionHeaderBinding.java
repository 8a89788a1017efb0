package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.root.RootViewProvider;

/**
 * Holds the views of a section header: a vertical root and its title text.
 */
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
}
