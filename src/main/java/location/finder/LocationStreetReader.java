/*
 * Reads the LocationFinderConfig parcelable stored under the _location_street key of a Bundle and
 * returns it as Object.
 */
package location.finder;

import android.os.Bundle;

import de.telnevio.apps.android.location.model.LocationFinderConfig;

public final class LocationStreetReader {
    public static Object read(Bundle bundle) {
        return bundle.getParcelable("_location_street", LocationFinderConfig.class);
    }
}
