package de.telnevio.apps.android.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.ui.root.RootViewProvider;

import de.telnevio.installer.R;

/**
 * Views of layout fragment_connect (the device connection's explanation, connect2.ConnectFragment).
 * The fields are named after the view ids, as view binding names them: connectExplanationText is
 * the explanation text, connectScanButton the button that starts the QR scan.
 */
public final class FragmentConnectBinding implements RootViewProvider {
    public final ScrollView root;
    public final TextView connectExplanationText;
    public final Button connectScanButton;

    private FragmentConnectBinding(ScrollView root) {
        this.root = root;
        this.connectExplanationText = root.findViewById(R.id.connectExplanationText);
        this.connectScanButton = root.findViewById(R.id.connectScanButton);
    }

    public static FragmentConnectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_connect, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return new FragmentConnectBinding((ScrollView) root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
