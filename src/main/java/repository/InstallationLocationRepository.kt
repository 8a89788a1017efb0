package repository

import app.apierror.Resource
import app.installation.InstallationLocationSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Where the plant being installed stands, as the installation screens read and update it. */
interface InstallationLocationRepository {
    /** The installation's location: not set until an update, then the phone's position or the failure. */
    val locationState: StateFlow<InstallationLocationSource>

    /**
     * Looks the location up from the phone's position (only with [hasUserGrantedLocation]); loading,
     * then one result: success with the location, or an error (no permission, no position, no address).
     */
    fun updateLocation(hasUserGrantedLocation: Boolean): Flow<Resource<InstallationLocationSource>>

    /** The location the user chose (its country only): kept as [InstallationLocationSource.ByUser]. */
    fun setLocation(countryCode: String, countryName: String)
}
