/*
 * Forwards activity results to a LocationListener2, casting each result to LocationData and
 * dropping null results without calling the listener.
 */
package app.locationfinder;

import de.telnevio.apps.android.location.model.LocationData;

public final class LocationCallbackAdapter implements androidx.activity.result.ActivityResultCallback {
    public final LocationListener2 delegate;

    public LocationCallbackAdapter(LocationListener2 locationListener) {
        this.delegate = locationListener;
    }

    @Override
    public final void onActivityResult(Object result) {
        // A non-null result of any other type fails this cast with ClassCastException.
        LocationData locationData = (LocationData) result;
        if (locationData != null) {
            this.delegate.onLocation(locationData);
        }
    }
}
