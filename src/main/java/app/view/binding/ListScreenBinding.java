/*
 * Holds the views of the list screen: the root and content layouts, the recycler, the toolbar and
 * four text views. inflate builds the whole tree from a layout and wires each field by id, and
 * getRoot exposes the outer layout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

public final class ListScreenBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView footer;
    @NonNull
    public final TextView hint;

    public ListScreenBinding(
        @NonNull final LinearLayout root,
        @NonNull final LinearLayout content,
        @NonNull final RecyclerView recyclerView,
        @NonNull final Toolbar toolbar,
        @NonNull final TextView titleText,
        @NonNull final TextView subtitle,
        @NonNull final TextView footer,
        @NonNull final TextView hint
    ) {
        this.root = root;
        this.content = content;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.footer = footer;
        this.hint = hint;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates layout list_screen (the error detail screen). */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and its layout params are not resolved
        // against any container; nothing here attaches it.
        View root = inflater.inflate(R.layout.list_screen, null, false);
        // The root must be a LinearLayout for the cast. The results of each findViewById over the
        // root's subtree fill the constructor in parameter order, so reordering ids here would
        // swap fields of the same type, such as titleText and subtitle, without any compile error.
        return new ListScreenBinding((LinearLayout) root, root.findViewById(R.id.list_content),
            root.findViewById(R.id.list_recycler_view), root.findViewById(R.id.toolbar),
            root.findViewById(R.id.list_title), root.findViewById(R.id.list_subtitle),
            root.findViewById(R.id.list_footer), root.findViewById(R.id.list_hint));
    }
}
