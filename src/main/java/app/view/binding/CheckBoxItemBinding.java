/*
 * Holds the root constraint layout of a checkbox row and its check box, both fixed at
 * construction; getRoot hands out the root to callers that only need a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.root.RootViewProvider;

public final class CheckBoxItemBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CheckBox checkBox;

    public CheckBoxItemBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final CheckBox checkBox
    ) {
        this.root = root;
        this.checkBox = checkBox;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
