/*
 * Function object that hands the location held in a data UI state back to the calling activity as
 * its result, then finishes the finder activity.
 */
package location.finder;

import android.app.Activity;
import android.content.Intent;

import de.telnevio.apps.android.location.model.LocationData;
import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;
import de.telnevio.apps.android.location.view.finder.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReturnLocationResult implements Function0 {
    public final LocationFinderActivity activity;
    public final UiState state;

    public ReturnLocationResult(LocationFinderActivity activity, UiState state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // The state has to be a UiState.DataState; any other state throws ClassCastException here.
        LocationData locationData = ((UiState.DataState) state).location;
        Activity host = this.activity;
        // Hands the chosen location back to the caller and closes the screen
        Intent intent = new Intent();
        // The extra key matches the one LocationDataExtras reads, so the caller can recover the
        // LocationData.
        intent.putExtra("_location_extra", locationData);
        // -1 is Activity.RESULT_OK; the result is set before finish so that it is delivered when
        // the activity finishes.
        host.setResult(-1, intent);
        host.finish();
        return Unit.INSTANCE;
    }
}
