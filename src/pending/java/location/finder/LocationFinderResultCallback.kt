/*
 * Result callback for LocationFinderActivity that, on any result, calls requestLocationAccess with
 * true when addressProvided is false and false when it is true.
 */
package location.finder

import androidx.activity.result.ActivityResult
import de.telnevio.apps.android.location.view.finder.LocationFinderActivity
import androidx.activity.result.ActivityResultCallback as a_2

class LocationFinderResultCallback(private val activity: LocationFinderActivity) :
    a_2<Any?> {
    override fun onActivityResult(result: Any?) {
        // This cast throws if result is null or not an ActivityResult.
        val activityResult = result as ActivityResult
        activity.requestLocationAccess(!activity.addressProvided)
    }
}
