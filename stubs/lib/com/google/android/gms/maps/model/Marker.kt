/*
 * Stands in for Google Maps SDK (play-services-maps, which needs Google Play services): a marker on
 * the map, the options it is added with and its icon. The plain map draws neither the marker nor its
 * info window.
 */
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    val position: LatLng = options.position ?: throw IllegalArgumentException("no marker position")
    val title: String? = options.title
    var isDraggable = options.draggable
    private var icon: BitmapDescriptor? = null

    fun setIcon(icon: BitmapDescriptor?) { this.icon = icon }

    fun showInfoWindow() {}

    /** Takes the marker off the map. */
    fun remove() { map.markers -= this }
}

class MarkerOptions {
    internal var position: LatLng? = null
    internal var title: String? = null
    internal var draggable = false

    fun anchor(u: Float, v: Float) = this
    fun position(latLng: LatLng) = apply { position = latLng }
    fun draggable(draggable: Boolean) = apply { this.draggable = draggable }
    fun title(title: String?) = apply { this.title = title }
}

/** A marker image, named by its drawable resource. */
class BitmapDescriptor internal constructor(internal val resourceId: Int)

object BitmapDescriptorFactory {
    fun fromResource(resourceId: Int) = BitmapDescriptor(resourceId)
}
