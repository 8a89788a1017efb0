/*
 * Exposes DeviceSelectionSheetCallbacks as a no-argument function; every call forwards straight to
 * onDismiss, keeping no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction4(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss()
    }
}
