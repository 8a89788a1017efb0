/*
 * Wraps DeviceSelectionSheetCallbacks as a no-argument function; every call goes straight to
 * onSecondaryAction, with no state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

internal class DeviceManagerBottomSheetAction10(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onSecondaryAction()
    }
}
