/*
 * Maps a list index to whatever itemContent returns for that index and its pair, and an index
 * outside items throws IndexOutOfBoundsException.
 */
package de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode

import events.DeviceEntry
import app.device2.GarvaVoRequestType.ComponentId

class DataContentItemContent(
    private val itemContent: (Int, Pair<ComponentId, DeviceEntry>) -> Any,
    private val items: List<Pair<ComponentId, DeviceEntry>>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = itemContent(index, items[index])
}
