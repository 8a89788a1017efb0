/*
 * Supplies the root android View of whatever implements it.
 */
package app.ui.root;

import android.view.View;

public interface RootViewProvider {
    View getRoot();
}
