/*
 * Wraps a ScreenCallbacks so that calling it with no arguments runs its onStart.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import lifecycle.ScreenCallbacks

class TopBarOnStartCallback(private val callbacks: ScreenCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onStart()
}
