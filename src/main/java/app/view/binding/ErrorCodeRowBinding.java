/*
 * Holds the views of one error-list row. They are passed in already found: nothing here inflates
 * or checks them, and each field is the reference given to the constructor.
 */
package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.root.RootViewProvider;

/** One row of the failure diagnosis error list: the error code, its name and its description. */
public final class ErrorCodeRowBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final TextView errorCodeText;
    public final TextView errorStatusText;
    public final TextView errorTitleText;

    /**
     * The argument order is code, status, title, so any caller passing views by position must keep
     * it.
     */
    public ErrorCodeRowBinding(ConstraintLayout root, TextView errorCodeText, TextView errorStatusText, TextView errorTitleText) {
        this.root = root;
        this.errorCodeText = errorCodeText;
        this.errorStatusText = errorStatusText;
        this.errorTitleText = errorTitleText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
