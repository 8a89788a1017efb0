/*
 * Inflates or wraps layout layout_log_report and resolves its twelve views once: the call and
 * details buttons, the status, close and device images, and seven texts for code, owner, plant,
 * device name, type, serial number and date-time. Both inflate overloads end in bind, so each
 * entry point runs the same checked lookups, and a view missing from the layout stops binding with
 * its resource name.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** Views of layout layout_log_report (FailureReportStateObserver's bottom sheet): the log, its device and owner, details and call buttons. */
public final class LayoutLogReportBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Button buttonCall;
    @NonNull public final Button buttonShowDetails;
    @NonNull public final ImageView imageViewErrorStaus;
    @NonNull public final ImageView imageViewClose;
    @NonNull public final ImageView imageViewDevice;
    @NonNull public final TextView textViewCode;
    @NonNull public final TextView textViewOwner;
    @NonNull public final TextView textViewPlantName;
    @NonNull public final TextView textViewDeviceName;
    @NonNull public final TextView textViewType;
    @NonNull public final TextView textViewSerialNumber;
    @NonNull public final TextView textViewDateTime;

    private LayoutLogReportBinding(@NonNull LinearLayout root) {
        this.root = root;
        buttonCall = find(root, R.id.log_report_call);
        buttonShowDetails = find(root, R.id.log_report_show_details);
        imageViewErrorStaus = find(root, R.id.log_report_error_status);
        imageViewClose = find(root, R.id.log_report_close);
        imageViewDevice = find(root, R.id.log_report_device_image);
        textViewCode = find(root, R.id.log_report_code);
        textViewOwner = find(root, R.id.log_report_owner);
        textViewPlantName = find(root, R.id.log_report_plant_name);
        textViewDeviceName = find(root, R.id.log_report_device_name);
        textViewType = find(root, R.id.log_report_type);
        textViewSerialNumber = find(root, R.id.log_report_serial_number);
        textViewDateTime = find(root, R.id.log_report_date_time);
    }

    /**
     * Returns the view as the field's type, or throws with the resource's full name when the
     * layout lacks the id.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static LayoutLogReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent and so without parent layout params. The caller places
        // the root wherever the sheet shows it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when attaching, because true would make it
        // return the parent rather than the sheet's root. The parent still supplies layout params,
        // and the root is added by hand below.
        View root = inflater.inflate(R.layout.layout_log_report, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutLogReportBinding bind(@NonNull View root) {
        // The cast needs the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new LayoutLogReportBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
