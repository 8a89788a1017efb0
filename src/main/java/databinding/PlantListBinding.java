/*
 * Inflates the plant list screen's layout and resolves its seven views into final fields in one
 * pass. Only an inflate without a parent is offered, so the root carries no container layout
 * params. Each lookup goes through find, which stops binding at the first absent id. The root is
 * exposed through getRoot for the RootViewProvider contract.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/**
 * Views of layout activity_plant_list (PlantListActivity and its refresh listener): the toolbar
 * and its progress bar, the search field, the list in its swipe-to-refresh container, the list's
 * loading indicator and the empty hint.
 */
public final class PlantListBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final EditText searchField;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final ProgressBar listLoading;
    @NonNull public final TextView emptyView;

    /**
     * The lookups run in field order, so when several ids are absent the exception names only the
     * first one, here checked from the toolbar down.
     */
    private PlantListBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.plant_list_toolbar);
        progressBar = find(root, R.id.plant_list_progress);
        searchField = find(root, R.id.plant_list_search);
        swipeRefresh = find(root, R.id.plant_list_swipe_refresh);
        recyclerView = find(root, R.id.plant_list_recycler);
        listLoading = find(root, R.id.plant_list_loading);
        emptyView = find(root, R.id.plant_list_empty);
    }

    /**
     * Because of type erasure the cast to the field's type happens at the assignment, so an id
     * that points at a view of another class throws ClassCastException in the constructor.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static PlantListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching; the cast requires a LinearLayout
        // root.
        return new PlantListBinding((LinearLayout) inflater.inflate(R.layout.activity_plant_list, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
