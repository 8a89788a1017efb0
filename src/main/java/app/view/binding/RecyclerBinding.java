/*
 * Holds a linear layout root and the recycler view inside it; both are final and set once, and
 * getRoot returns the root as a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewProvider;

public final class RecyclerBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(
        @NonNull final LinearLayout root,
        @NonNull final RecyclerView recyclerView
    ) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
