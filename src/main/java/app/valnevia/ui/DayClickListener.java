/*
 * Click listener that first runs a wrapped click listener and then asks a history calendar tabs
 * view to select its day tab, so one click both acts and switches tabs.
 */
package app.valnevia.ui;

import android.view.View;

import de.telnevio.installer.features.plantenergybalance.valnevia.view.HistoryCalenderTabsView;

public final class DayClickListener implements View.OnClickListener {
    public final View.OnClickListener clickListener;
    public final HistoryCalenderTabsView tabsView;

    public DayClickListener(final View.OnClickListener clickListener, final HistoryCalenderTabsView tabsView) {
        this.clickListener = clickListener;
        this.tabsView = tabsView;
    }

    @Override
    public final void onClick(final View view) {

        // The wrapped listener runs before selectDayTab; both fields are stored unchecked, so a
        // null for either one throws here.
        clickListener.onClick(view);
        tabsView.selectDayTab();

    }

}
