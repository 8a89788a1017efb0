/*
 * Stands in for Google Places SDK (not served here): a picked place.
 */
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place picked in [PlaceSearchActivity]: its name, one-line address and position. */
class Place(val id: String?, val name: String?, val address: String?, val latLng: LatLng?) {
    /** The fields a caller asks the search to fill in. */
    enum class Field { ID, NAME, ADDRESS, LAT_LNG }
}
