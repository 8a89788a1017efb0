/*
 * View click listener that starts the activity's requestLocationLauncher, passing Unit because the
 * launch input carries no data; the clicked view is ignored.
 */
package location.finder;

import android.view.View;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

import kotlin.Unit;

public final class EmitUnitClickListener implements View.OnClickListener {
    public final LocationFinderActivity activity;

    public EmitUnitClickListener(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.requestLocationLauncher.launch(Unit.INSTANCE);
    }
}
