/*
 * Wraps DeviceSelectionSheetCallbacks as a no-argument function; each call forwards directly to
 * onDismiss, keeping no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction6(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onDismiss()
    }
}
