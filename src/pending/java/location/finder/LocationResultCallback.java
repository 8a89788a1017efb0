/*
 * Handles a Boolean result for the location finder: true starts a current-location fetch, and
 * false sets fixed default coordinates on the view model.
 */
package location.finder;

import com.google.android.gms.maps.model.LatLng;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

import callback.ClickListener;

public final class LocationResultCallback implements ClickListener {
    public final LocationFinderActivity activity;

    public LocationResultCallback(LocationFinderActivity locationFinderActivity) {
        this.activity = locationFinderActivity;
    }

    @Override
    public final void onResult(Object result) {
        LocationFinderActivity locationFinderActivity = this.activity;
        // The result has to be a non-null Boolean, or the cast or the unboxing fails. The flag
        // passed to fetchCurrentLocation is the inverse of addressProvided.
        if (((Boolean) result).booleanValue()) {
            locationFinderActivity.fetchCurrentLocation(!locationFinderActivity.addressProvided);
        } else {
            // These are the same fixed coordinates that UseDefaultLocationListener sets, so both
            // fallback paths end at one position.
            locationFinderActivity.getViewModel().setLocation(new LatLng(51.315318, 9.538788));
        }
    }
}
