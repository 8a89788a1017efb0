package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.root.RootViewProvider;

/** A row of two texts, a title and a subtitle (the error detail's numbered remedies). */
public final class ItemPairBinding implements RootViewProvider {
    public final LinearLayout root;
    public final TextView subtitle;
    public final TextView title;

    public ItemPairBinding(LinearLayout root, TextView subtitle, TextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
