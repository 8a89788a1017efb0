package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import selection.DeviceSelectionSheetCallbacks

/**
 * Turns DeviceSelectionSheetCallbacks into a no-argument function; every call forwards directly to
 * onPrimaryAction, keeping no state.
 */
internal class DeviceManagerBottomSheetAction9(private val callbacks: DeviceSelectionSheetCallbacks) : () -> Unit {
    override fun invoke() {
        callbacks.onPrimaryAction()
    }
}
