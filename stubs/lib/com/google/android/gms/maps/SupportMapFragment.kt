/*
 * Stands in for Google Maps SDK (play-services-maps, which needs Google Play services): the map
 * fragment. Its view is a plain empty layout; once the view exists the map is handed to each
 * callback, and the camera reports idle right after, as on a loaded map.
 */
package com.google.android.gms.maps

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** Told when the map can be used. */
fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        map = GoogleMap()
        waiting.forEach { handOver(it) }
        waiting.clear()
    }

    /** Hands the map to [callback] on the main thread, once the fragment's view exists. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        if (map == null) waiting += callback else handOver(callback)
    }

    private fun handOver(callback: OnMapReadyCallback) {
        val ready = map ?: return
        Handler(Looper.getMainLooper()).post {
            callback.onMapReady(ready)
            ready.cameraMoved()
        }
    }
}
