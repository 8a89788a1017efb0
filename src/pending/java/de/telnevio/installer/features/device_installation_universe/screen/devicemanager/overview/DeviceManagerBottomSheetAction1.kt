/*
 * Adapts DeviceSelectionSheetCallbacks to a no-argument function; each call forwards straight to
 * onConfirm, keeping no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction1(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onConfirm()
    }
}
