package app.valnevia.ui;

import android.view.View;

import de.telnevio.apps.android.core.entity.HistoryPeriod;

/**
 * On any click, tells the fragment's history view model to select the week period. The clicked
 * view argument is ignored.
 */
public final class WeekPeriodClickListener implements View.OnClickListener {

    public final HistoryEnergyFragment fragment;

    public WeekPeriodClickListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getHistoryViewModel().selectPeriod(HistoryPeriod.WEEK);

    }

}
