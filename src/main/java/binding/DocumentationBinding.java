/*
 * Inflates layout activity_documentation without a parent and resolves its toolbar, tab layout and
 * view pager in the constructor; if any of the three is missing, construction throws, so all four
 * fields are non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.ui.root.RootViewProvider;
import de.telnevio.installer.R;

/**
 * Views of layout activity_documentation (the service documents screen): the toolbar, the tabs and
 * the pager of their pages, as view binding generates them.
 */
public final class DocumentationBinding implements RootViewProvider {
    @NonNull public final LinearLayout root;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    private DocumentationBinding(@NonNull LinearLayout root) {
        this.root = root;
        toolbar = find(root, R.id.documentation_toolbar);
        tabLayout = find(root, R.id.documentation_tab_layout);
        viewPager = find(root, R.id.documentation_view_pager);
    }

    /**
     * The view type is inferred from the assignment, so the cast is unchecked here, and a view of
     * another class with this id fails with ClassCastException at the caller.
     */
    private static <V extends View> V find(View root, int id) {
        V view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static DocumentationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes are not applied; a root other than a
        // LinearLayout fails on the cast.
        return new DocumentationBinding((LinearLayout) inflater.inflate(R.layout.activity_documentation, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
