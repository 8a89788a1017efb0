/*
 * Binds the dialog_wifi_connection layout: inflate builds its LinearLayout root and looks up the
 * tvDisclaimer text view, and getRoot hands that root to callers through RootViewProvider.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.root.RootViewProvider;

public final class LinearLayoutBinding implements RootViewProvider {

    public final LinearLayout rootView;

    public final TextView textView;

    public LinearLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textView = textView;
    }

    /** Inflates layout dialog_wifi_connection: the progress of joining a device's Wi-Fi with its message. */
    public static LinearLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only to supply layout params, and the view is added to it
        // afterwards if requested; when attachToParent is true, parent must not be null.
        LinearLayout root = (LinearLayout) inflater.inflate(de.telnevio.installer.R.layout.dialog_wifi_connection, parent, false);
        if (attachToParent) parent.addView(root);
        return new LinearLayoutBinding(root, root.findViewById(de.telnevio.installer.R.id.tvDisclaimer));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
