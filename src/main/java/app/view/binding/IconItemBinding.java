/*
 * Holds the constraint layout root and the image view of an icon row; both are final and set once
 * by the constructor, and getRoot returns the root as a plain View.
 */
package app.view.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.root.RootViewProvider;

public final class IconItemBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView icon;

    public IconItemBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final ImageView icon
    ) {
        this.root = root;
        this.icon = icon;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
