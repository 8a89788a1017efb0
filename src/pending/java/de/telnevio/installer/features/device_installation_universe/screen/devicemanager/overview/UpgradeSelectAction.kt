package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.devices.EnrichedDigitalTwinDevice
import app.device.selection.UpgradeCallbacks

/**
 * Takes a device and hands it unchanged to onSelect; it matches the device-action type that
 * ContextMenuItemContent pairs with labels.
 */
internal class UpgradeSelectAction(private val callbacks: UpgradeCallbacks) : (EnrichedDigitalTwinDevice) -> Unit {
    override fun invoke(device: EnrichedDigitalTwinDevice) {
        callbacks.onSelect(device)
    }
}
