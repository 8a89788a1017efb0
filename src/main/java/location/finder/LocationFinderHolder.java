/*
 * Plain holder that keeps a final reference to one LocationFinderActivity given at construction
 * and has no behavior.
 */
package location.finder;

import de.telnevio.apps.android.location.view.finder.LocationFinderActivity;

public final class LocationFinderHolder {
    public final LocationFinderActivity activity;

    public LocationFinderHolder(LocationFinderActivity activity) {
        this.activity = activity;
    }
}
