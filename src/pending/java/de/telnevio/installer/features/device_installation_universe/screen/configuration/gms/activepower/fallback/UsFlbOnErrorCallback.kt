/*
 * Wraps a ScreenCallbacks and passes the string argument straight to its onError.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import lifecycle.ScreenCallbacks

class UsFlbOnErrorCallback(private val callbacks: ScreenCallbacks) : (String) -> Unit {
    override fun invoke(p1: String) = callbacks.onError(p1)
}
