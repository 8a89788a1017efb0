/*
 * Inflates layout fragment_setting and resolves the settings screen's views once, in the
 * constructor: the toolbar, the legal and licence rows, logout, the version text, and the
 * log-upload section with its share action, last-upload texts and progress bar. Each lookup goes
 * straight through findViewById, and each field is named like its id.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/** Views of layout fragment_setting: the settings fragment's rows, version and log upload section. */
public final class SettingBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView termsofuse;
    @NonNull public final TextView privacypolicy;
    @NonNull public final TextView imprint;
    @NonNull public final TextView imprintButton;
    @NonNull public final TextView opensourcelicences;
    @NonNull public final TextView logout;
    @NonNull public final TextView version;
    /**
     * Typed as a plain View, so callers can show or hide the upload section through this field but
     * use no layout-specific methods on it.
     */
    @NonNull public final View logsUploadView;
    @NonNull public final TextView shareLogs;
    @NonNull public final TextView lastLoggingText;
    @NonNull public final TextView lastLoggingDateText;
    @NonNull public final ProgressBar progressBar;

    private SettingBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        termsofuse = root.findViewById(R.id.termsofuse);
        privacypolicy = root.findViewById(R.id.privacypolicy);
        imprint = root.findViewById(R.id.imprint);
        imprintButton = root.findViewById(R.id.imprintButton);
        opensourcelicences = root.findViewById(R.id.opensourcelicences);
        logout = root.findViewById(R.id.logout);
        version = root.findViewById(R.id.version);
        logsUploadView = root.findViewById(R.id.logsUploadView);
        shareLogs = root.findViewById(R.id.shareLogs);
        lastLoggingText = root.findViewById(R.id.lastLoggingText);
        lastLoggingDateText = root.findViewById(R.id.lastLoggingDateText);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets attachToRoot false even when attaching, because true would make it
        // return the parent instead of the inflated root. The parent still supplies layout params,
        // and the root is added by hand below.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        if (attachToParent) parent.addView(root);
        return new SettingBinding((LinearLayout) root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
