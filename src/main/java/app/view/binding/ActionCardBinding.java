package app.view.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ui.root.RootViewProvider;

/**
 * Holds the views of a card whose only exposed child is its action button.
 */
public final class ActionCardBinding implements RootViewProvider {
    @NonNull
    public final CardView root;
    @NonNull
    public final Button actionButton;

    public ActionCardBinding(
        @NonNull final CardView root,
        @NonNull final Button actionButton
    ) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
