/*
 * Inflates or wraps the failure report screen's layout and resolves each of its views once into
 * final fields. Both inflate overloads end in bind, which casts the root and runs the
 * constructor's lookups. A missing id therefore fails while binding rather than at the view's
 * first use. getRoot hands the root to the RootViewProvider contract.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** Views of layout activity_failure_report (FailureReportActivity): toolbar, plant search field, the logs list in its swipe-to-refresh container. */
public final class FailureReportBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final EditText edtReportText;
    @NonNull public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull public final RecyclerView recyclerView;

    private FailureReportBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.failure_report_toolbar);
        edtReportText = find(root, R.id.failure_report_search);
        swipeRefreshLayout = find(root, R.id.failure_report_swipe_refresh);
        recyclerView = find(root, R.id.failure_report_recycler);
    }

    /**
     * Casts to whatever type the assigned field declares and throws with the id's resource name,
     * so a layout without the view fails with a readable message instead of leaving a null field.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static FailureReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailureReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps attachment under this
        // method's flag; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_failure_report, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FailureReportBinding bind(@NonNull View root) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new FailureReportBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
