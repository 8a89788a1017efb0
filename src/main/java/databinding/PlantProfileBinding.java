/*
 * Inflates the plant profile layout and resolves its views, five of them ProfileItemInfoView
 * items, into final fields when constructed. The only entry point is inflate without a parent,
 * which passes the LinearLayout root to the constructor. An absent id stops construction in find
 * with the id's resource name. getRoot returns that root for the RootViewProvider contract.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;
import de.telnevio.installer.features.plant_profile.view.ProfileItemInfoView;

/**
 * Views of layout activity_plant_profile: the toolbar, the plant's image and name, and one
 * profile item each for address, operator, installer type (start-up), power and devices.
 */
public final class PlantProfileBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar profileToolbar;
    @NonNull public final ImageView plantImageView;
    @NonNull public final TextView plantNameView;
    @NonNull public final ProfileItemInfoView addressItem;
    @NonNull public final ProfileItemInfoView operatorItem;
    @NonNull public final ProfileItemInfoView installerTypeItem;
    @NonNull public final ProfileItemInfoView powerItem;
    @NonNull public final ProfileItemInfoView devicesItem;

    /**
     * Each item field is typed ProfileItemInfoView, so the layout must declare these ids with that
     * class; a plain view under one of the ids makes the assignment throw ClassCastException.
     */
    private PlantProfileBinding(@NonNull LinearLayout root) {
        this.root = root;
        profileToolbar = find(root, R.id.profile_toolbar);
        plantImageView = find(root, R.id.plant_image);
        plantNameView = find(root, R.id.plant_name);
        addressItem = find(root, R.id.address_item);
        operatorItem = find(root, R.id.operator_item);
        installerTypeItem = find(root, R.id.installer_type_item);
        powerItem = find(root, R.id.power_item);
        devicesItem = find(root, R.id.devices_item);
    }

    /**
     * Returns the view with its type taken from the assigned field; an absent id throws
     * NullPointerException naming the resource.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static PlantProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout's root has to be a LinearLayout for this cast to succeed.
        return new PlantProfileBinding((LinearLayout) inflater.inflate(R.layout.activity_plant_profile, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
