package app.view.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.ui.root.RootViewProvider;

/**
 * Holds the views of a paged screen where a recycler view is paired with an indefinite pager
 * indicator under a toolbar.
 */
public final class PagerScreenBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final IndefinitePagerIndicator pagerIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;

    public PagerScreenBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final IndefinitePagerIndicator pagerIndicator,
        @NonNull final RecyclerView recyclerView,
        @NonNull final Toolbar toolbar,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitle
    ) {
        this.root = root;
        this.pagerIndicator = pagerIndicator;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
