package de.telnevio.installer.base.places

import com.google.android.gms.maps.model.LatLng

/** A place picked in [PlaceSearchActivity]: its name, one-line address and position. */
class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?) {
    /** The fields a caller asks the search to fill in. */
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}

/** How the search screen is shown. */
enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
