/*
 * Holds a screen's linear layout root, its CustomTabsView and its toolbar, all final and set by
 * the constructor; getRoot returns the root as a View.
 */
package app.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import de.telnevio.installer.base.view.ui.CustomTabsView;

import app.ui.root.RootViewProvider;

public final class TabsBinding implements RootViewProvider {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final CustomTabsView tabs;
    @NonNull
    public final Toolbar toolbar;

    public TabsBinding(
        @NonNull final LinearLayout root,
        @NonNull final CustomTabsView tabs,
        @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
