/*
 * Wraps a ScreenCallbacks so that calling it with no arguments runs its onStop.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import lifecycle.ScreenCallbacks

class TopBarOnStopCallback(private val callbacks: ScreenCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onStop()
}
