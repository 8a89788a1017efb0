/*
 * Opens a full-screen Places autocomplete screen and turns the chosen place into a LocationData
 * address. createIntent asks only for the fields in PLACE_FIELDS, and parseResult fills each
 * address part from the matching address component, using an empty string when that component is
 * absent. A canceled or failed result, a missing intent or a place without coordinates yields
 * null.
 */
package locationpicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import de.telnevio.apps.android.location.model.LocationData
import placeinfo.findAddressComponent

/**
 * A contract for [Autocomplete] to pick an address.
 */
class LocationPickerContract : ActivityResultContract<Unit, LocationData?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        // The autocomplete screen returns only these two fields, which are the only ones
        // parseResult reads.
        return Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, PLACE_FIELDS)
            .build(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LocationData? {
        return when {
            resultCode == Activity.RESULT_OK && intent != null -> {
                val place = Autocomplete.getPlaceFromIntent(intent)

                // Coordinates are required, so a place that has address components but no latLng
                // still gives null.
                if (place.latLng != null) {
                    // Both country values come from the "country" component: name gives the full
                    // country and shortName gives countryCode.
                    LocationData(
                        street = place.findAddressComponent("route")?.name ?: "",
                        streetNumber = place.findAddressComponent("street_number")?.name
                            ?: "",
                        postalCode = place.findAddressComponent("postal_code")?.name
                            ?: "",
                        city = place.findAddressComponent("locality")?.name ?: "",
                        state = place.findAddressComponent("administrative_area_level_1")?.name
                            ?: "",
                        country = place.findAddressComponent("country")?.name ?: "",
                        countryCode = place.findAddressComponent("country")?.shortName
                            ?: "",
                        latitude = place.latLng?.latitude ?: Double.MIN_VALUE,
                        longitude = place.latLng?.longitude ?: Double.MIN_VALUE
                    )
                } else {
                    null
                }
            }
            else -> null
        }
    }

    companion object {
        val PLACE_FIELDS = listOf(Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
    }
}
