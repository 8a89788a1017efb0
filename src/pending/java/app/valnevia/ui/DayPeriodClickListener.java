/*
 * On any click, sets the fragment's history view model to the day period. The clicked view is
 * ignored, so one instance can serve several views.
 */
package app.valnevia.ui;

import android.view.View;

import de.telnevio.apps.android.core.entity.HistoryPeriod;

public final class DayPeriodClickListener implements View.OnClickListener {

    public final HistoryEnergyFragment fragment;

    public DayPeriodClickListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getHistoryViewModel().selectPeriod(HistoryPeriod.DAY);

    }

}
