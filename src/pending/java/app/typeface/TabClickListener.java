/*
 * Click listener bound to one tab. Any click on its view asks the tabs view to select the index
 * fixed at construction, and any range check is left to selectTab.
 */
package app.typeface;

import android.view.View;

import de.telnevio.installer.base.view.ui.CustomTabsView;

public final class TabClickListener implements View.OnClickListener {
    public final CustomTabsView tabsView;
    public final int tabIndex;

    public TabClickListener(CustomTabsView customTabsView, int i) {
        this.tabsView = customTabsView;
        this.tabIndex = i;
    }

    @Override
    public void onClick(View view) {
        int flags = CustomTabsView.flags;
        this.tabsView.selectTab(this.tabIndex);
    }
}
