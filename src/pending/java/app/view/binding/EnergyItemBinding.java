package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.telnevio.installer.features.plantenergybalance.view.EnergyItemInfoView;

import app.ui.root.RootViewProvider;

/**
 * The placeholder view passed in is not kept; only the root and title are exposed.
 */
public final class EnergyItemBinding implements RootViewProvider {
    @NonNull
    public final EnergyItemInfoView root;
    @NonNull
    public final TextView title;

    public EnergyItemBinding(
        @NonNull final EnergyItemInfoView root,
        @NonNull final TextView viewPlaceholder,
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
