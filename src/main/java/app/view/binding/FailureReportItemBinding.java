/*
 * Inflates or wraps layout item_failure_report and resolves its title, subtitle and details texts
 * once, for the failure report list. Both inflate overloads end in bind, so each entry point runs
 * the same checked lookups. The one-argument form inflates with no parent and leaves the row
 * detached.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** Views of layout item_failure_report (FailureReportAdapter): the log's code with its level icon, the plant, the time. */
public final class FailureReportItemBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView title;
    @NonNull public final TextView subtitle;
    @NonNull public final TextView details;

    private FailureReportItemBinding(@NonNull LinearLayout root) {
        this.root = root;
        title = find(root, R.id.failure_report_item_title);
        subtitle = find(root, R.id.failure_report_item_subtitle);
        details = find(root, R.id.failure_report_item_details);
    }

    /**
     * Throws with the resource's full name when the id is absent, so a layout that lost one of
     * these views fails at binding time.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static FailureReportItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FailureReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when attaching, because true would make it
        // return the parent instead of the row. The parent still supplies layout params, and the
        // row is added by hand on the next line.
        View root = inflater.inflate(R.layout.item_failure_report, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FailureReportItemBinding bind(@NonNull View root) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new FailureReportItemBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
