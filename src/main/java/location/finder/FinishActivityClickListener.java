/*
 * View click listener bound to one LocationFinderActivity: a click on the view it is set on
 * finishes that activity, whichever view is passed in.
 */
package location.finder;

import android.view.View;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final LocationFinderActivity activity;

    public FinishActivityClickListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
