/*
 * Holds a card root and its action button, and builds both from the item_action_card layout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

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

    /** Inflates layout item_action_card (the card after a repair case's last step). */
    @NonNull
    public static ActionCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so parent only supplies layout params. Attaching
        // happens below, and only when attachToParent is true and a parent exists.
        View root = inflater.inflate(R.layout.item_action_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The inflated root must be a CardView for this cast; the button is looked up by id inside
        // it.
        return new ActionCardBinding((CardView) root, root.findViewById(R.id.action_card_button));
    }
}
