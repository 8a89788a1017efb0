/*
 * Starts a listener-based forward geocode of a place name, asking the Geocoder for at most one
 * result.
 */
package app.location.callback;

import android.location.Geocoder;
import android.location.Geocoder.GeocodeListener;

public final class ForwardGeocoder {
    public static void forwardGeocode(Geocoder geocoder,String locationName,GeocodeListener geocodeListener){
        geocoder.getFromLocationName(locationName,1,geocodeListener);
    }
}
