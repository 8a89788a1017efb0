package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/**
 * The views of the failure diagnosis screen (layout activity_failure_diagnosis): the product field
 * (suggestions, QR icon), and below it, once a product is chosen, the error code search and the
 * product's error list.
 */
public final class FailureDiagnosisBinding implements RootViewProvider {
    public final LinearLayout root;
    public final Toolbar toolbar;
    public final AutoCompleteTextView deviceInput;
    public final LinearLayout errorContainer;
    public final EditText searchText;
    public final RecyclerView recyclerView;

    private FailureDiagnosisBinding(LinearLayout root) {
        this.root = root;
        this.toolbar = root.findViewById(R.id.toolbar);
        this.deviceInput = root.findViewById(R.id.failure_device_input);
        this.errorContainer = root.findViewById(R.id.failure_error_container);
        this.searchText = root.findViewById(R.id.failure_search_text);
        this.recyclerView = root.findViewById(R.id.failure_error_list);
    }

    public static FailureDiagnosisBinding inflate(LayoutInflater inflater) {
        return new FailureDiagnosisBinding((LinearLayout) inflater.inflate(R.layout.activity_failure_diagnosis, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
