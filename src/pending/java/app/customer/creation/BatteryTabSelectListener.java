/*
 * Maps a tab selection on the sales support results screen to a battery state in that screen's
 * view model. The tab at index 0 posts battery available and the tab at index 1 posts battery not
 * available.
 */
package app.customer.creation;

import android.widget.LinearLayout;

import de.telnevio.installer.base.view.ui.CustomTabsView;
import de.telnevio.installer.features.customer.view.DisplaySalesSupportResultsActivity;
import de.telnevio.installer.features.customer.viewmodel.DisplaySalesSupportResultsViewModel;
import de.telnevio.installer.features.customer.viewstates.BatteryState;

import kotlin.Lazy;

public final class BatteryTabSelectListener implements CustomTabsView.OnTabSelectedListener {
    public final DisplaySalesSupportResultsActivity activity;

    public BatteryTabSelectListener(DisplaySalesSupportResultsActivity displaySalesSupportResultsActivity) {
        this.activity = displaySalesSupportResultsActivity;
    }

    @Override // de.telnevio.installer.base.view.ui.CustomTabsView.OnTabSelectedListener
    public final void onTabSelected(int index, LinearLayout tabLayout) {
        int i = DisplaySalesSupportResultsActivity.STABLE;
        // The activity's view model field is a Kotlin Lazy, so getValue creates the view model on
        // first access and returns the same instance afterwards.
        Lazy viewModel$delegate = (Lazy) this.activity.viewModel;
        // Indexes other than 0 and 1 post nothing, so adding a third tab needs a new branch here.
        if (index == 0) {
            ((DisplaySalesSupportResultsViewModel) viewModel$delegate.getValue()).postBatteryState(BatteryState.BATTERY_AVAILABLE);
        } else if (index == 1) {
            ((DisplaySalesSupportResultsViewModel) viewModel$delegate.getValue()).postBatteryState(BatteryState.BATTERY_NOT_AVAILABLE);
        }
    }
}
