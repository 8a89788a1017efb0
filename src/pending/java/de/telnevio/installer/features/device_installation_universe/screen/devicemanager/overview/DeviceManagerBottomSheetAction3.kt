/*
 * Adapts DeviceSelectionSheetCallbacks to a no-argument function; each call forwards directly to
 * onContinue, keeping no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction3(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onContinue()
    }
}
