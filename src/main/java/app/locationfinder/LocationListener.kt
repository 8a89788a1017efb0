package app.locationfinder

import android.content.Context
import de.telnevio.apps.android.location.model.LocationFinderConfig
import de.telnevio.installer.R

/** The listener [registerLocationFinder] hands the picked location to. */
typealias LocationListener = LocationListener2

/** Makes the location finder's texts (for the system name step), with an optional address to start from. */
class LocationFinderLauncher(private val context: Context) {
    fun createConfig(preSelectedAddress: String?) = LocationFinderConfig(
        context.getString(R.string.LOCATION_FINDER_REQUEST_MESSAGE),
        context.getString(R.string.LOCATION_FINDER_REQUEST_ALLOW),
        context.getString(R.string.LOCATION_FINDER_REQUEST_DENY),
        context.getString(R.string.LOCATION_FINDER_TITLE),
        context.getString(R.string.LOCATION_FINDER_SEARCH),
        context.getString(R.string.LOCATION_FINDER_DONE),
        preSelectedAddress,
    )
}
