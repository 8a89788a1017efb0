/*
 * Item content for the grid code list. For each entry it builds a selection item tagged with the
 * entry's index and hands it the section and the selection callback. Unlike the badge, it draws on
 * every call and never checks whether the composer may skip.
 */
package app.gridcode.sheet

import app.device2.GarvaVoRequestType
import androidx.compose.runtime.Composer as b_2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSelectionItem
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.entity.UiGridSettingCodeType
import grid.settings.model.GridSettingCode
import androidx.compose.ui.platform.testTag

// Lambda for the grid code selection item
class GridCodeSelectionLambda(
    val sheetSection: SheetState.SliderBlocks.Selection,
    val onGridCodeSelected: (GarvaVoRequestType.ComponentId, GridSettingCode) -> Unit
) : Function5<Int, UiGridSettingCodeType, GridSettingCode, b_2, Int, Unit> {

    override fun invoke(
        index: Int,
        itemEntry: UiGridSettingCodeType,
        gridSettingCode: GridSettingCode,
        composer: b_2,
        modifierFlags: Int
    ) {
        // The index makes the tag unique per row. For example, index 3 gives a tag ending in _3.
        val gridItemModifier = androidx.compose.ui.Modifier.testTag(
            "grid_setting_code_settings.select_grid_code_bottom_sheet_item_$index"
        )
        val existingHandler = onGridCodeSelected

        // Shifting right by 6 and masking with 14 moves the third argument's change bits, which
        // belong to gridSettingCode, into the first parameter slot of the item.
        GridSettingCodeSelectionItem(
            gridSettingCode,
            sheetSection,
            existingHandler,
            gridItemModifier,
            composer,
            modifierFlags shr 6 and 14
        )
    }
}
