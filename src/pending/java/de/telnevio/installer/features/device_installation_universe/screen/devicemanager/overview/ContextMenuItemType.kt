package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import app.devices.EnrichedDigitalTwinDevice

// Resolves the content type of the context menu entry at the given index.
class ContextMenuItemType(
    private val contentType: ContextMenuKey,
    private val items: List<Pair<Int, (EnrichedDigitalTwinDevice) -> Unit>>,
) : (Int) -> Any? {
    /**
     * Index must be within items; an index out of range throws before the key is asked.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
