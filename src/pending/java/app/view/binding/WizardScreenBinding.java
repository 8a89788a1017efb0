/*
 * Holds a wizard screen's root, two buttons, tabs and toolbar, plus the content area as a nested
 * SalesSupportResultsBinding rather than a single view. All six fields are final and set by the
 * constructor.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.telnevio.installer.base.view.ui.CustomTabsView;

import app.ui.root.RootViewProvider;

public final class WizardScreenBinding implements RootViewProvider {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    /**
     * The nested binding gives access to the content's own views; getRoot returns this screen's
     * root, not the content's root.
     */
    @NonNull
    public final SalesSupportResultsBinding content;
    @NonNull
    public final CustomTabsView tabs;
    @NonNull
    public final Toolbar toolbar;

    public WizardScreenBinding(
        @NonNull final ConstraintLayout root,
        @NonNull final Button primaryButton,
        @NonNull final Button secondaryButton,
        @NonNull final SalesSupportResultsBinding content,
        @NonNull final CustomTabsView tabs,
        @NonNull final Toolbar toolbar
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.content = content;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
