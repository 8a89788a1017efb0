/*
 * Adapts DeviceSelectionSheetCallbacks to a no-argument function; each call forwards straight to
 * onAccept, with no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction5(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onAccept()
    }
}
