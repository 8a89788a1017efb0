package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.devices.EnrichedDigitalTwinDevice
import selection.DeviceSelectionSheetCallbacks

/**
 * Takes a device and passes it unchanged to onDeviceSelected; it has the same function type as the
 * actions ContextMenuItemContent pairs with each label.
 */
internal class DeviceManagerBottomSheetAction7(private val callbacks: DeviceSelectionSheetCallbacks) : (EnrichedDigitalTwinDevice) -> Unit {
    override fun invoke(device: EnrichedDigitalTwinDevice) {
        callbacks.onDeviceSelected(device)
    }
}
