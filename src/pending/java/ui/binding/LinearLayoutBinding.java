package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a linear layout root and its close-app text view.
 */
public final class LinearLayoutBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView textCloseApp;

    public LinearLayoutBinding(LinearLayout linearLayout, TextView textView) {
        this.rootView = linearLayout;
        this.textCloseApp = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
