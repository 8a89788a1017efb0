/*
 * On any click, tells the fragment's history view model to select the month period. The clicked
 * view is ignored, just as in the day, week and year listeners.
 */
package app.valnevia.ui;

import android.view.View;

import de.telnevio.apps.android.core.entity.HistoryPeriod;

public final class MonthPeriodClickListener implements View.OnClickListener {

    public final HistoryEnergyFragment fragment;

    public MonthPeriodClickListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {

        fragment.getHistoryViewModel().selectPeriod(HistoryPeriod.MONTH);

    }

}
