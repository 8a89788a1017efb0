/*
 * Binds the activity_device_connection layout: inflate creates its ConstraintLayout root with no
 * parent, then looks up the toolbar and its title text view by id, and getRoot returns that root.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui.root.RootViewProvider;

public final class ToolbarBinding implements RootViewProvider {

    public final ConstraintLayout rootView;

    public final TextView toolbarTitle;

    public final Toolbar toolbar;

    public final TextView titleView;

    // The toolbar is passed in but not kept.
    public ToolbarBinding(ConstraintLayout constraintLayout, Toolbar toolbar, TextView textView) {
        this.rootView = constraintLayout;
        // toolbarTitle and titleView are both set from the same TextView argument, so they always
        // refer to one view, while the toolbar argument is stored in toolbar.
        this.toolbarTitle = textView;
        this.toolbar = toolbar;
        this.titleView = textView;
    }

    /** Inflates layout activity_device_connection: the toolbar with its title over the screens' containers. */
    public static ToolbarBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is created detached and its own layout params are not
        // applied, so the caller must attach it.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(de.telnevio.installer.R.layout.activity_device_connection, null, false);
        return new ToolbarBinding(root, root.findViewById(de.telnevio.installer.R.id.toolbar), root.findViewById(de.telnevio.installer.R.id.toolbarTitleTextView));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
