/*
 * Builds a lazy-list item lambda for one device that draws the menu entry at the given index. The
 * lambda keeps the whole items list and the device, so only the index is chosen at call time. Each
 * entry pairs a string resource id for the label with the action it runs. An index outside items
 * throws, so the item count passed in must equal items.size.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.overview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.devices.EnrichedDigitalTwinDevice
import divider.ThemedDivider
import app.donut.ThemedText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles

// One context menu entry: a clickable label that runs its action for the device, followed by a divider.
fun ContextMenuItemContent(
    items: List<Pair<Int, (EnrichedDigitalTwinDevice) -> Unit>>,
    device: EnrichedDigitalTwinDevice,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val (textRes, action) = items[index]
    Column {
        // clickable comes before padding and fillMaxWidth, so the padded area and the whole row
        // width all react to taps; a tap calls action(device).
        ThemedText(
            text = stringResource(textRes),
            style = LocalTextStyles.current.menuItem,
            modifier = Modifier
                .clickable { action(device) }
                .padding(
                    bottom = LocalDimensions.current.menuItemPaddingBottom,
                    top = LocalDimensions.current.menuItemPaddingTop,
                )
                .fillMaxWidth(),
            color = LocalAppColors.current.menuText,
        )
        // A divider follows every entry, including the last one in the list.
        ThemedDivider()
    }
}
