package de.telnevio.installer.base.places

import android.content.Context

/**
 * The place search the location finder starts. The search is answered by the platform
 * [android.location.Geocoder] (see [PlaceSearchActivity]); the key is kept for the search
 * service the app is configured with.
 */
object Places {
    private var apiKey: String? = null

    fun isInitialized(): Boolean = apiKey != null

    fun initialize(context: Context, key: String) {
        apiKey = key
    }
}
