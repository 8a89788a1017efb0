/*
 * Activity result contract that launches LocationFinderActivity with a LocationFinderConfig and
 * returns the LocationData from its result. It returns null if the user cancels or the result
 * carries no data.
 */
package location.finder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import de.telnevio.apps.android.location.model.LocationData
import de.telnevio.apps.android.location.model.LocationFinderConfig
import de.telnevio.apps.android.location.view.finder.LocationFinderActivity
import androidx.activity.result.contract.ActivityResultContract

internal class LocationFinderContract : ActivityResultContract<LocationFinderConfig, LocationData?>() {
    override fun createIntent(context: Context, input: LocationFinderConfig): Intent {
        return Intent(context, LocationFinderActivity::class.java).apply {
            // LocationFinderActivity must read the config under this exact key.
            putExtra("_location_street", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LocationData? {
        // Any result code other than RESULT_OK, including RESULT_CANCELED, yields null even if
        // data is attached.
        return if (resultCode == Activity.RESULT_OK) {
            intent?.extras?.let {
                // From Android 13 (TIRAMISU) the data is read through readLocationData. Older
                // versions use the deprecated getParcelable with the key "_location_extra".
                val locationData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.readLocationData()
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<LocationData>("_location_extra")
                }
                locationData
            }
        } else {
            null
        }
    }
}
