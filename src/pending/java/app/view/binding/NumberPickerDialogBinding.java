/*
 * Holds a number picker dialog's root, picker and confirm button. inflate builds the view tree,
 * checks both children by id in order, and throws naming the first one that is missing.
 */
package app.view.binding;

import app.support.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.telnevio.installer.R;

import app.ui.root.RootViewProvider;

public final class NumberPickerDialogBinding implements RootViewProvider {
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final NumberPicker picker;
    @NonNull
    public final Button confirmButton;

    public NumberPickerDialogBinding(
        @NonNull final RelativeLayout root,
        @NonNull final NumberPicker picker,
        @NonNull final Button confirmButton
    ) {
        this.root = root;
        this.picker = picker;
        this.confirmButton = confirmButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NumberPickerDialogBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent
    ) {
        // parent, which may be null, only supplies layout params; the result is never attached to
        // it.
        final var root = inflater.inflate(2131558489, parent, false);
        final int id;
        // Each failed lookup leaves this labeled block with its id; the block returns only when
        // both views exist, so the throw after it always has id set.
        missingId:
        {
            final var picker = (NumberPicker) ViewFinder.findChildViewById(root, R.id.picker);
            if (picker == null) {
                id = R.id.picker;
                break missingId;
            }
            final var confirmButton = (Button) ViewFinder.findChildViewById(root, R.id.confirmButton);
            if (confirmButton == null) {
                id = R.id.confirmButton;
                break missingId;
            }
            return new NumberPickerDialogBinding((RelativeLayout) root, picker, confirmButton);
        }
        // If picker is missing, its id is reported even when confirmButton is missing too; the
        // message ends in the full resource name.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                root.getResources().getResourceName(id)
            )
        );
    }
}
