package app.valnevia.ui;

import android.view.View;

import de.telnevio.apps.android.core.entity.HistoryPeriod;

/**
 * On any click, tells the fragment's history view model to select the year period. The clicked
 * view argument is ignored.
 */
public final class YearPeriodClickListener implements View.OnClickListener {

    public final HistoryEnergyFragment fragment;

    public YearPeriodClickListener(final HistoryEnergyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        fragment.getHistoryViewModel().selectPeriod(HistoryPeriod.YEAR);

    }

}
