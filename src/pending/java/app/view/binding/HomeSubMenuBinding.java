package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.home.view.HomeSubMenuView;

import app.ui.root.RootViewProvider;

/**
 * Only the root is kept; the placeholder image and title passed in are not stored.
 */
public final class HomeSubMenuBinding implements RootViewProvider {
    @NonNull
    public final HomeSubMenuView root;

    public HomeSubMenuBinding(
        @NonNull final HomeSubMenuView root,
        @NonNull final ImageView placeholder,
        @NonNull final TextView svgTitle
    ) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
