package app.locationfinder

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import de.telnevio.apps.android.location.model.LocationFinderConfig
import location.finder.LocationFinderContract

/**
 * Registers a launcher that opens the location finder and delivers the result to [listener].
 *
 * Call [ActivityResultLauncher.launch] with a [LocationFinderConfig] to open it.
 */
fun Fragment.registerLocationFinder(listener: LocationListener): ActivityResultLauncher<LocationFinderConfig> =
    registerForActivityResult(
        LocationFinderContract(),
        LocationCallbackAdapter(listener) as androidx.activity.result.ActivityResultCallback<de.telnevio.apps.android.location.model.LocationData?>,
    )
