/*
 * Maps every list index to a null key, and the items[index] read still throws
 * IndexOutOfBoundsException for an index out of range.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import events.DeviceEntry
import app.device2.GarvaVoRequestType.ComponentId

class DataContentItemKey(
    private val items: List<Pair<ComponentId, DeviceEntry>>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        // The items carry no separate value here.
        return null
    }
}
