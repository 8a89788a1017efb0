/*
 * Finds the installation's location from the phone and holds it in a state flow. updateLocation
 * takes the newest last known fix of the enabled providers, turns it into an address with the
 * geocoder and stores either BySmartphone or Failure. setLocation overwrites the state with the
 * user's choice. Both methods write the same state, so the last call wins.
 */
package repository

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import app.apierror.ApiError
import app.apierror.Resource
import app.installation.InstallationLocation
import app.installation.InstallationLocationSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The installation's location from the phone: its last known position (any enabled provider) and
 * the platform geocoder's address for it.
 */
class PhoneInstallationLocationRepository(private val context: Context) : InstallationLocationRepository {
    /**
     * Starts as NotSet, and only updateLocation and setLocation write it.
     */
    private val state = MutableStateFlow<InstallationLocationSource>(InstallationLocationSource.NotSet)

    override val locationState: StateFlow<InstallationLocationSource> = state.asStateFlow()

    override fun updateLocation(hasUserGrantedLocation: Boolean): Flow<Resource<InstallationLocationSource>> = flow {
        emit(Resource.Loading(null))
        // Without the permission flag no lookup is tried; a missing fix or address also ends as
        // null. The lookup runs on the IO dispatcher because the geocoder call is synchronous and
        // may block on the network.
        val location = if (hasUserGrantedLocation) withContext(Dispatchers.IO) { lastKnownLocation()?.let(::address) } else null
        // The state is written before the final emit, so locationState already holds the new value
        // when the result arrives.
        state.value = location?.let { InstallationLocationSource.BySmartphone(it) } ?: InstallationLocationSource.Failure
        emit(if (location != null) Resource.Success(state.value) else Resource.Error(ApiError.ApiErrorGeneric.INSTANCE))
    }

    override fun setLocation(countryCode: String, countryName: String) {
        state.value = InstallationLocationSource.ByUser(countryCode, countryName)
    }

    private fun lastKnownLocation(): Location? = try {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // getProviders(true) lists enabled providers only, and the fix with the largest time wins:
        // with fixes at time 5000 and 3000, the one at 5000 is kept.
        manager?.getProviders(true)?.mapNotNull { manager.getLastKnownLocation(it) }?.maxByOrNull { it.time }
    } catch (e: SecurityException) {
        // A missing location permission throws SecurityException, which is read as having no
        // position.
        null
    }

    @Suppress("DEPRECATION")
    private fun address(location: Location): InstallationLocation? = try {
        // Asks for at most one address. Absent address fields become empty strings, while latitude
        // and longitude come from the fix itself.
        Geocoder(context).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()?.let {
            InstallationLocation(
                it.thoroughfare.orEmpty(), it.subThoroughfare.orEmpty(), it.postalCode.orEmpty(), it.locality.orEmpty(),
                it.adminArea.orEmpty(), it.countryName.orEmpty(), it.countryCode.orEmpty(), location.latitude, location.longitude,
            )
        }
    } catch (e: java.io.IOException) {
        // A geocoder I/O failure counts as having no address, so updateLocation reports Failure.
        null
    }
}
