package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

/**
 * Adapts DeviceSelectionSheetCallbacks to a no-argument function; each call forwards straight to
 * onDismiss, with no state.
 */
internal class DeviceManagerBottomSheetAction8(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss()
    }
}
