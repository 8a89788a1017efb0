/*
 * Wraps a BottomSheetCallbacks so that calling it with no arguments runs its onCreate.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback

import lifecycle.BottomSheetCallbacks

class BottomSheetOnCreateCallback2(private val callbacks: BottomSheetCallbacks) : () -> Unit {
    override fun invoke() = callbacks.onCreate()
}
