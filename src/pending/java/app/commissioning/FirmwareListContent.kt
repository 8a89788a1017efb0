/*
 * Emits one firmware list item per link, passing each its index, the clipboard handler and the
 * full FirmwareUpdateUrls.
 */
package app.commissioning

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.clip.ClipboardHandler
import app.firmware.FirmwareUpdateUrls
import de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer.FirmwareListItemContent

/**
 * Returns a LazyListScope lambda rather than emitting items, so calling it alone adds nothing to a
 * list.
 */
fun FirmwareListContent(
    firmwareList: FirmwareUpdateUrls,
    localProvider: ClipboardHandler,
) = fun LazyListScope.() {
    itemsIndexed(firmwareList.links) { index, link ->
        FirmwareListItemContent(index, link, localProvider, firmwareList)
    }
}
