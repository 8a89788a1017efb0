/*
 * Reverse-geocodes one fixed LatLng into addresses and reports the outcome through a success or an
 * error callback. Being a two-callback function type, each instance is invoked directly with both
 * callbacks. The Android version selects either the listener-based geocoder or the deprecated
 * blocking call.
 */
package app.location.callback

import android.location.Address
import android.os.Build
import de.telnevio.apps.android.location.provider.LocationProviderImpl
import de.telnevio.apps.android.location.provider.LocationProviderImpl.GeocodeListenerAdapterAlt
import com.google.android.gms.maps.model.LatLng

class ReverseGeocodeAction(
    private val locationProvider: LocationProviderImpl,
    private val location: LatLng,
) : (
    (List<Address>?) -> Unit,
    (String?) -> Unit,
) -> Unit {
    override operator fun invoke(
        onSuccess: (List<Address>?) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // Only this branch returns at once; the adapter holding both callbacks delivers the result
        // later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+: listener-based geocoding
            ReverseGeocoder.reverseGeocode(
                geocoder = locationProvider.geocoder,
                latitude = location.latitude,
                longitude = location.longitude,
                listener = GeocodeListenerAdapterAlt(
                    onSuccess = onSuccess,
                    onError = onError,
                ),
            )
        } else {
            // Older APIs: blocking geocoding call
            @Suppress("DEPRECATION")
            try {
                // For example, a location of (52.52, 13.40) calls getFromLocation(52.52, 13.40,
                // 1), which blocks and yields at most one address.
                val addresses = locationProvider.geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
                    1,
                )
                // This call sits inside the try, so if onSuccess throws, onError also runs after
                // onSuccess has started.
                onSuccess(addresses)
            } catch (e: Exception) {
                // A null exception message is passed on unchanged.
                onError(e.message)
            }
        }
    }
}
