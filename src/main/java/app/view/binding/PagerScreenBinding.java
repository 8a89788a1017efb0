/*
 * Holds the views of the pager screen: the root, page indicator, recycler, toolbar, title and
 * subtitle. inflate builds them from a layout and wires each by id, and getRoot returns the
 * constraint layout root.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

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

    /** Inflates layout pager_screen (the repair case's steps, one page each). */
    @NonNull
    public static PagerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated tree stays detached and its root gets no layout
        // params from a container.
        View root = inflater.inflate(R.layout.pager_screen, null, false);
        // The root must be a ConstraintLayout. Lookups follow the constructor order, and the two
        // text views share a type, so swapping pager_title and pager_subtitle here would compile
        // and exchange them.
        return new PagerScreenBinding((ConstraintLayout) root, root.findViewById(R.id.pager_indicator),
            root.findViewById(R.id.pager_recycler_view), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.pager_title), root.findViewById(R.id.pager_subtitle));
    }
}
