package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.plant_profile.view.ProfileItemInfoView;

import app.ui.root.RootViewProvider;

/**
 * Views of a profile item: its root, title (the value) and description.
 */
public final class ProfileItemBinding implements RootViewProvider {
    @NonNull
    public final ProfileItemInfoView root;
    @NonNull
    public final TextView title;
    /** The item's description line (the second text view). */
    @NonNull
    public final TextView description;

    public ProfileItemBinding(
        @NonNull final ProfileItemInfoView root,
        @NonNull final TextView viewPlaceholder,
        @NonNull final TextView title
    ) {
        this.root = root;
        this.title = title;
        this.description = viewPlaceholder;
    }

    /** The views of layout profile_item_info inflated into the given ProfileItemInfoView. */
    @NonNull
    public static ProfileItemBinding bind(@NonNull ProfileItemInfoView root) {
        TextView title = root.findViewById(de.telnevio.installer.R.id.profile_item_title);
        TextView description = root.findViewById(de.telnevio.installer.R.id.profile_item_description);
        if (title == null || description == null) {
            throw new NullPointerException("Missing required view in layout profile_item_info");
        }
        return new ProfileItemBinding(root, description, title);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
