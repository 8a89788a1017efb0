/*
 * Turns the device's current position into geocoded location data and exposes forward and reverse
 * geocoding, each as a flow of Resource values. requestLocation uses the fused Play Services
 * client when it is available; otherwise it uses the platform GPS provider's last known fix or, if
 * there is none, a one-shot update request. It then passes the coordinates to reverse geocoding.
 * Geocoding wraps a callback-style action in a callbackFlow that stays open until the channel
 * closes. Every public flow goes through asSaveFlow, which emits Loading first, turns exceptions
 * into Error values and drops consecutive duplicates.
 */
package de.telnevio.apps.android.location.provider

import android.annotation.SuppressLint
import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.location.Geocoder.GeocodeListener
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import de.telnevio.apps.android.core.entity.LogMessage
import de.telnevio.apps.android.location.model.LocationData
import app.location.callback.AddressResultHandler
import app.location.callback.CurrentLocationCallback
import app.location.callback.CurrentLocationRequester
import app.location.callback.ForwardGeocodeAction
import app.location.callback.GeocodeErrorHandler
import app.location.callback.LocationChangeListener
import app.location.callback.LocationProvider
import app.location.callback.OnRequestFailedListener
import app.location.callback.ReverseGeocodeAction
import app.di.factory.LoggingContext
import app.apierror.ApiError
import app.apierror.Resource
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

/**
 * Provides basic location functionality, including location updates and geocoding/reverse geocoding.
 */
class LocationProviderImpl(
    private val application: Application
) : LocationProvider {

    val logger = LoggingContext.logger

    /**
     * Public and built from the application context; no method of this class calls it directly.
     */
    val geocoder = Geocoder(application)

    private val locationManager = application.getSystemService(LocationManager::class.java)

    private val playServicesClient = LocationServices.getFusedLocationProviderClient(application)

    /**
     * False when the system has no LocationManager service or location is switched off in
     * settings.
     */
    override val isAvailable: Boolean
        get() = locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager)

    override fun requestLocation(): Flow<Resource<LocationData>> {
        // The check runs once, when requestLocation is called, not each time the returned flow is
        // collected.
        val playServicesAvailable = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(application) == ConnectionResult.SUCCESS

        return flowOf(playServicesAvailable).flatMapLatest { usePlayServices ->
            if (usePlayServices) {
                // take(1) ends the flow after its first value, which cancels the callbackFlow and
                // its pending timeout.
                locationFromPlayServices().take(1)
            } else {
                // Read eagerly; it is null when the GPS provider has no cached fix, which leads to
                // a live update request.
                val lastKnownLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                when {
                    // A null location is mapped to a Generic error further down.
                    locationManager == null -> flowOf(null)
                    lastKnownLocation != null -> flowOf(lastKnownLocation)
                    else -> locationFromLocationManager().take(1)
                }
            }
        }.flatMapLatest { location ->
            if (location != null) {
                // For example, a fix at 52.52, 13.40 is reverse geocoded as LatLng(52.52, 13.40).
                geocodeLatLng(LatLng(location.latitude, location.longitude))
            } else {
                // Reached when there is no LocationManager, or when a location wait timed out and
                // sent null.
                flowOf(Resource.Error<LocationData>(ApiError.Generic))
            }
        }.asSaveFlow()
    }

    fun geocodeName(locationName: String) =
        geocoderCallback(
            geocodeBlock = ForwardGeocodeAction(this, locationName),
            locationName = locationName
        ).asSaveFlow()

    /**
     * The coordinates' toString() output serves as the label that is passed to the result and
     * error handlers.
     */
    fun geocodeLatLng(latLng: LatLng) =
        geocoderCallback(
            geocodeBlock = ReverseGeocodeAction(this, latLng),
            locationName = latLng.toString()
        ).asSaveFlow()

    /**
     * Flow for forward or reverse geocoding.
     */
    private fun geocoderCallback(
        geocodeBlock: (onResult: (List<Address>) -> Unit, onError: (String?) -> Unit) -> Unit,
        locationName: String
    ) = callbackFlow<Resource<LocationData>> {
        // Both handlers receive this producer scope and the label, so the action's outcome is tied
        // to this flow.
        geocodeBlock(
            AddressResultHandler(this, locationName),
            GeocodeErrorHandler(this, locationName)
        )
        // Holds the flow open until the channel is closed or the collector cancels; callbackFlow
        // throws IllegalStateException if the block returns without it.
        awaitClose()
    }

    // region Save

    private fun Flow<Resource<LocationData>>.asSaveFlow() = catch {
        // Every upstream exception is logged before it is converted into an Error value.
        logger.log(LogMessage.ErrorMessage(it))

        // An IOException maps to NotFound; any other exception maps to Generic.
        if (it is IOException) {
            emit(Resource.Error(ApiError.NotFound, throwable = it))
        } else {
            emit(Resource.Error(ApiError.Generic, throwable = it))
        }
    }.onStart {
        // onStart is placed after catch, so Loading is the first value the collector sees, before
        // any upstream emission.
        emit(Resource.Loading(null))
    }.distinctUntilChanged()

    // endregion

    // region Fused Location Provider

    @SuppressLint("MissingPermission")
    private fun locationFromPlayServices() = callbackFlow<Location?> {
        val requester = CurrentLocationRequester(this@LocationProviderImpl, this)

        // The task gives the fused provider's last cached location, which may be null.
        val task = playServicesClient.lastLocation
        task.addOnSuccessListener(CurrentLocationCallback(requester, this))
        task.addOnFailureListener(OnRequestFailedListener(requester))

        // If no value has ended the flow within 10 s, null is sent and the channel is closed.
        awaitCloseOnTimeout(
            timeout = TIMEOUT_MILLIS,
            block = { send(null) }
        )
    }

    // endregion

    // region Platform Location Manager

    @SuppressLint("MissingPermission")
    private fun locationFromLocationManager() = callbackFlow<Location?> {
        val locationListener = LocationChangeListener(this)
        // This function is only reached from requestLocation when locationManager is non-null.
        // Updates are requested every 5000 ms or every 1 m of movement and are delivered on the
        // main looper.
        locationManager!!.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            UPDATE_INTERVAL.inWholeMilliseconds,
            1.0F,
            locationListener,
            Looper.getMainLooper()
        )

        // The finally block unregisters the listener even when take(1) or the collector cancels
        // during the delay; after a timeout, removeUpdates runs twice.
        try {
            awaitCloseOnTimeout(
                timeout = TIMEOUT_MILLIS,
                block = {
                    locationManager!!.removeUpdates(locationListener)
                    send(null)
                }
            )
        } finally {
            locationManager!!.removeUpdates(locationListener)
        }
    }

    // endregion

    // region Geocoding

    /**
     * Suspends for [timeout], runs [block], then closes the channel.
     */
    private suspend fun <T> ProducerScope<T>.awaitCloseOnTimeout(
        timeout: Duration,
        block: suspend () -> Unit
    ) {
        // The delay is cancellable, so cancellation skips block and close.
        delay(timeout)
        block()
        channel.close()
    }

    /**
     * Adapter for the geocoder listener interface introduced in Android 13.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    class GeocodeListenerAdapterAlt(
        private val onAddresses: (List<Address>) -> Unit,
        private val onFailure: (String?) -> Unit
    ) : GeocodeListener {
        /**
         * Forwards the Android 13 callbacks to the given lambdas.
         */
        override fun onGeocode(addresses: MutableList<Address>) =
            onAddresses(addresses)

        override fun onError(errorMessage: String?) =
            onFailure(errorMessage)
    }

    /**
     * Android 13 and later only; it forwards onGeocode and onError to the lambdas in the same way
     * as GeocodeListenerAdapterAlt.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    class GeocodeListenerAdapter(
        private val onAddresses: (List<Address>) -> Unit,
        private val onFailure: (String?) -> Unit
    ) : GeocodeListener {
        override fun onGeocode(addresses: MutableList<Address>) =
            onAddresses(addresses)

        override fun onError(errorMessage: String?) =
            onFailure(errorMessage)
    }

    // endregion

    companion object {

        private val UPDATE_INTERVAL = 5.seconds

        /**
         * This is a Duration, 2 × 5 s = 10 s, and it bounds every location wait.
         */
        private val TIMEOUT_MILLIS = UPDATE_INTERVAL * 2
    }
}
