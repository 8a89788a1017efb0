/*
 * Column content that shows a badge only when the grid setting code it was built with is the code
 * the selection section marks as active. In every other case it draws nothing.
 */
package app.gridcode.sheet

import androidx.compose.runtime.Composer as b_2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeBadge
import grid.settings.model.GridSettingCode
import androidx.compose.ui.platform.testTag
class ActiveGridCodeBadgeLambda(
    val sheetSection: SheetState.SliderBlocks.Selection,
    val activeGridCode: GridSettingCode
) : Function3<androidx.compose.foundation.layout.ColumnScope, b_2, Int, Unit> {

    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    override fun invoke(scope: androidx.compose.foundation.layout.ColumnScope, composer: b_2, modifierFlags: Int) {
        // The content is drawn unless the flags read 16 under mask 0x11 and the composer allows
        // skipping; only in that case is the whole group skipped.
        if ((modifierFlags and 0x11) != 16 || composer.skipping.not()) {
            // A null active id makes the safe call yield null, which is not true, so no badge
            // appears.
            if (sheetSection.activeGridSettingCodeId?.equals(activeGridCode.gridSettingCodeId) == true) {
                // The label comes from a string resource read through the current context, and the
                // test tag lets UI tests find this badge.
                GridSettingCodeBadge(
                    48,
                    composer,
                    androidx.compose.ui.Modifier.testTag(
                        "grid_setting_code_settings.select_grid_code_bottom_sheet_item_search_item_active_grid_code_badge"
                    ),
                    composer.consume(androidx.compose.ui.platform.LocalContext).getString(2132018039)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
