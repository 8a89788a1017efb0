/*
 * Inflates layout activity_plant_energy_balance with no parent and looks up its toolbar, tab strip
 * and pager once, in the constructor, so callers get typed fields instead of repeated lookups. A
 * view missing from the layout fails when the binding is built, not later at first use.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** Views of layout activity_plant_energy_balance: the toolbar, the tabs and their pager. */
public final class ActivityPlantEnergyBalanceBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 pager;

    private ActivityPlantEnergyBalanceBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.energy_balance_toolbar);
        tabLayout = find(root, R.id.energy_balance_tabs);
        pager = find(root, R.id.energy_balance_pager);
    }

    /**
     * Looks a view up by id and returns it as the type of the field it is assigned to. A missing
     * id throws with the resource's full name (package:type/entry), so the trace names the view
     * the layout lacks.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static ActivityPlantEnergyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityPlantEnergyBalanceBinding((LinearLayout) inflater.inflate(R.layout.activity_plant_energy_balance, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
