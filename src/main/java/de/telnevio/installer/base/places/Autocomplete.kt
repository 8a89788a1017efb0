package de.telnevio.installer.base.places

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng

/** Builds the intent that opens [PlaceSearchActivity] and reads the place it returns. */
object Autocomplete {
    internal const val EXTRA_ID = "place.id"
    internal const val EXTRA_NAME = "place.name"
    internal const val EXTRA_ADDRESS = "place.address"
    internal const val EXTRA_LAT = "place.lat"
    internal const val EXTRA_LNG = "place.lng"
    internal const val EXTRA_MODE = "place.mode"

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        fun build(context: Context): Intent =
            Intent(context, PlaceSearchActivity::class.java).putExtra(EXTRA_MODE, mode.name)
    }

    fun getPlaceFromIntent(intent: Intent): Place {
        val latLng = if (intent.hasExtra(EXTRA_LAT) && intent.hasExtra(EXTRA_LNG)) {
            LatLng(intent.getDoubleExtra(EXTRA_LAT, 0.0), intent.getDoubleExtra(EXTRA_LNG, 0.0))
        } else null
        return Place(
            intent.getStringExtra(EXTRA_ID),
            intent.getStringExtra(EXTRA_NAME),
            intent.getStringExtra(EXTRA_ADDRESS),
            latLng
        )
    }
}
