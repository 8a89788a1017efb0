/*
 * Starts a listener-based reverse geocode of a latitude and longitude pair, asking the Geocoder
 * for at most one result.
 */
package app.location.callback;

import android.location.Geocoder;
import android.location.Geocoder.GeocodeListener;

public final class ReverseGeocoder {
    public static void reverseGeocode(Geocoder geocoder,double latitude,double longitude,GeocodeListener geocodeListener){
        geocoder.getFromLocation(latitude,longitude,1,geocodeListener);
    }
}
