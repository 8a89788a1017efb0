package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a layout whose root is a constraint layout with a title text view.
 */
public final class ToolbarBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final TextView toolbarTitle;

    // The toolbar is passed in but not kept.
    public ToolbarBinding(ConstraintLayout constraintLayout, Toolbar toolbar, TextView textView) {
        this.rootView = constraintLayout;
        this.toolbarTitle = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
