package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import app.firmware.FirmwareUpdateUrl

// Content type of a firmware list item; items carry none.
private class FirmwareItemKey(
    private val items: List<FirmwareUpdateUrl>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, even though the result is ignored.
        items[index]
        return null
    }
}
