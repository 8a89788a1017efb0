/*
 * Draws one row of the firmware URL list inside a lazy list. The row is a full-width item whose
 * click copies that item's URL through the clipboard state, followed by a divider unless its index
 * is the last index of urls.links. It works directly against the Composer, so the skip check and
 * every start and end of a replaceable group must stay in balance.
 */
package de.telnevio.installer.features.device_installation_universe.screen.connection.assistance.customer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import assistance.CopyFirmwareUrlAction
import clip.ClipboardState
import app.compose.ColoredSurface
import app.firmware.FirmwareUpdateUrl
import app.firmware.FirmwareUpdateUrls
import lists.ListFactory2
import resources.DimensionResources
import app.ui.theme.AppTheme

private class FirmwareListItemContent(
    private val items: List<FirmwareUpdateUrl>,
    private val clip: ClipboardState,
    private val urls: FirmwareUpdateUrls
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Skips the item when neither the scope nor the index changed.
        var dirty = flags
        // Scope bits: 4 means the scope changed, 2 means it is unchanged.
        if (flags and 6 == 0) {
            dirty = (if (composer.changedInstance(scope)) 4 else 2) or flags
        }
        // Index bits: 32 means the index changed, 16 means it is unchanged.
        if (flags and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // Skips only when the masked value is exactly 146, that is, scope 2, index 16, bit 1 clear
        // and bit 0x80 set in the caller's flags. For example, flags 0x80 with nothing changed
        // gives 0x80|2|16 = 146.
        if (dirty and 0x93 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val item = items[index]
        composer.startReplaceableGroup(-1176511244)
        val modifier = Modifier
        composer.consume(AppTheme.dimensionsLocal)
        composer.startReplaceableGroup(-640690383)
        val itemHeight = DimensionResources.dimensionResource(2131166057, composer)
        composer.endReplaceableGroup()
        val copyModifier = modifier.fillMaxWidth()
            .height(itemHeight)
            .testTag("customer_connection_assistance.firmware_sheet_item_${item.name}")
        composer.startReplaceableGroup(-1423415292)
        // The copy action is rebuilt when the clip state or the item changes, or when nothing has
        // been remembered yet; otherwise the stored instance is reused.
        val copyAction = composer.changed(clip) or composer.changed(item)
        var localValue = composer.rememberedValue()
        if (copyAction || localValue == Composer.Empty) {
            localValue = CopyFirmwareUrlAction(clip = clip, url = item)
            composer.updateRememberedValue(localValue)
        }
        composer.endReplaceableGroup()
        val onClick = localValue as () -> Unit
        FirmwareSheetItem(
            onClick = onClick,
            item = item,
            modifier = copyModifier,
            composer = composer,
            flags = 0
        )
        composer.startReplaceableGroup(-1423411347)
        // With three links, dividers follow indices 0 and 1 but not 2.
        if (index != ListFactory2.getLastIndex(urls.links)) {
            val dimensions = composer.consume(AppTheme.dimensionsLocal)
            ColoredSurface(
                modifier.padding(horizontal = dimensions.getCornerRadius(composer))
                    .fillMaxWidth()
                    .testTag("customer_connection_assistance.firmware_sheet_item_divider_${item.name}"),
                0.0f,
                0L,
                composer,
                0,
                6
            )
        }
        composer.endReplaceableGroup()
        // Closes the outer group opened before the row; it must come last.
        composer.endReplaceableGroup()
    }
}
