/*
 * Reads the LocationData parcelable stored under the same key that ReturnLocationResult puts in
 * its result intent, and returns it as Object.
 */
package location.finder;

import android.os.Bundle;

import de.telnevio.apps.android.location.model.LocationData;

public final class LocationDataExtras {
    public static Object read(Bundle bundle) {
        return bundle.getParcelable("_location_extra", LocationData.class);
    }
}
