package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/**
 * The views of the repair screen (layout activity_repair): the product field (suggestions, QR
 * icon), and the chosen product's repair cases, or the hint that it has none. The product field is
 * named searchField by the activity and productInput by the state handlers.
 */
public final class RepairScreenBinding implements RootViewProvider {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final AutoCompleteTextView searchField;
    public final AutoCompleteTextView productInput;
    public final LinearLayout listView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private RepairScreenBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.searchField = root.findViewById(R.id.repair_product_input);
        this.productInput = searchField;
        this.listView = root.findViewById(R.id.repair_case_container);
        this.recyclerView = root.findViewById(R.id.repair_case_list);
        this.emptyView = root.findViewById(R.id.repair_case_empty);
    }

    public static RepairScreenBinding inflate(LayoutInflater inflater) {
        return new RepairScreenBinding((LinearLayout) inflater.inflate(R.layout.activity_repair, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
