/*
 * Forward-geocodes one fixed text query to addresses and reports the outcome through a success or
 * an error callback. The class implements a two-callback function type, so callers invoke an
 * instance directly. The Android version selects either the listener-based geocoder or the
 * deprecated blocking call.
 */
package app.location.callback

import android.location.Address
import android.os.Build
import de.telnevio.apps.android.location.provider.LocationProviderImpl
import de.telnevio.apps.android.location.provider.LocationProviderImpl.GeocodeListenerAdapter

class ForwardGeocodeAction(
    private val locationProvider: LocationProviderImpl,
    private val query: String,
) : (
    (List<Address>?) -> Unit,
    (String?) -> Unit,
) -> Unit {
    override operator fun invoke(
        onSuccess: (List<Address>?) -> Unit,
        onError: (String?) -> Unit,
    ) {
        // On this branch the result arrives through the adapter holding both callbacks, not as a
        // return value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+: listener-based geocoding
            ForwardGeocoder.forwardGeocode(
                geocoder = locationProvider.geocoder,
                locationName = query,
                listener = GeocodeListenerAdapter(
                    onSuccess = onSuccess,
                    onError = onError,
                ),
            )
        } else {
            // Older APIs: blocking geocoding call
            @Suppress("DEPRECATION")
            try {
                // A maxResults of 1 yields at most one address. The call blocks the calling
                // thread.
                val addresses = locationProvider.geocoder.getFromLocationName(query, 1)
                // This call sits inside the try, so an exception thrown by onSuccess itself is
                // also routed to onError.
                onSuccess(addresses)
            } catch (e: Exception) {
                // The message may be null.
                onError(e.message)
            }
        }
    }
}
