/*
 * Callback contract that receives one LocationData, called by LocationCallbackAdapter only for
 * non-null results.
 */
package app.locationfinder;

import de.telnevio.apps.android.location.model.LocationData;

public interface LocationListener2 {
    void onLocation(LocationData locationData);
}
