/*
 * Stands in for Google Maps SDK (play-services-maps, which needs Google Play services): the map and
 * its camera. It keeps the camera position and the markers; each move of the camera ends with the
 * camera idle listener being told (posted on the main thread, as the real map does after a move).
 */
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

class GoogleMap internal constructor() {
    val uiSettings = UiSettings()
    var mapType = MAP_TYPE_NORMAL
    var isMyLocationEnabled = false

    private var cameraTarget: LatLng? = null
    private var cameraZoom = 0f
    internal val markers = mutableListOf<Marker>()

    private var cameraIdleListener: OnCameraIdleListener? = null
    private var mapLongClickListener: OnMapLongClickListener? = null
    private var markerDragListener: OnMarkerDragListener? = null
    private var markerClickListener: OnMarkerClickListener? = null

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) { cameraIdleListener = listener }
    fun setOnMapLongClickListener(listener: OnMapLongClickListener?) { mapLongClickListener = listener }
    fun setOnMarkerDragListener(listener: OnMarkerDragListener?) { markerDragListener = listener }
    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) { markerClickListener = listener }

    fun addMarker(options: MarkerOptions): Marker? = Marker(this, options).also { markers += it }

    /** Moves the camera at once; the idle listener is told afterwards. */
    fun animateCamera(update: CameraUpdate) {
        cameraTarget = update.target
        update.zoom?.let { cameraZoom = it }
        cameraMoved()
    }

    internal fun cameraMoved() {
        Handler(Looper.getMainLooper()).post { cameraIdleListener?.onCameraIdle() }
    }

    class UiSettings {
        var isZoomControlsEnabled = true
        var isMyLocationButtonEnabled = true
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnMapLongClickListener {
        fun onMapLongClick(point: LatLng)
    }

    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnMarkerDragListener {
        fun onMarkerDragStart(marker: Marker)
        fun onMarkerDrag(marker: Marker)
        fun onMarkerDragEnd(marker: Marker)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
    }
}

/** Where the camera goes: a position, and a zoom level when one is given. */
class CameraUpdate internal constructor(internal val target: LatLng, internal val zoom: Float?)

object CameraUpdateFactory {
    fun newLatLng(latLng: LatLng) = CameraUpdate(latLng, null)
    fun newLatLngZoom(latLng: LatLng, zoom: Float) = CameraUpdate(latLng, zoom)
}
