package app.view.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.home.view.HomeSubMenuView;

import app.ui.root.RootViewProvider;

/**
 * Views of a home sub-menu entry: its root, image and icon glyph text.
 */
public final class HomeSubMenuBinding implements RootViewProvider {
    @NonNull
    public final HomeSubMenuView root;
    /** The entry's image and its icon glyph text, as HomeSubMenuView sets them. */
    @NonNull
    public final ImageView imageTextView;
    @NonNull
    public final TextView iconTextView;

    public HomeSubMenuBinding(
        @NonNull final HomeSubMenuView root,
        @NonNull final ImageView placeholder,
        @NonNull final TextView svgTitle
    ) {
        this.root = root;
        this.imageTextView = placeholder;
        this.iconTextView = svgTitle;
    }

    /** Inflates layout home_sub_menu into the given HomeSubMenuView. */
    @NonNull
    public static HomeSubMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @NonNull HomeSubMenuView parent) {
        inflater.inflate(de.telnevio.installer.R.layout.home_sub_menu, parent);
        ImageView image = parent.findViewById(de.telnevio.installer.R.id.home_sub_menu_image);
        TextView title = parent.findViewById(de.telnevio.installer.R.id.home_sub_menu_icon_text);
        if (image == null || title == null) {
            throw new NullPointerException("Missing required view in layout home_sub_menu");
        }
        return new HomeSubMenuBinding(parent, image, title);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
