package app.gridcode.sheet

import androidx.compose.runtime.b_2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeBadge
import grid.settings.model.GridSettingCode
import l1.e_2

class ActiveGridCodeBadgeLambda(
    val sheetSection: SheetState.SliderBlocks.Selection,
    val activeGridCode: GridSettingCode
) : Function3<h0.f_2, b_2, Int, Unit> {

    override fun invoke(scope: h0.f_2, composer: b_2, modifierFlags: Int) {
        // The badge appears only for the active code, and it is skipped when nothing has changed.
        if ((modifierFlags and 0x11) != 16 || composer.r().not()) {
            // A null active id never matches, so no badge shows when no code is active.
            if (sheetSection.activeGridSettingCodeId?.equals(activeGridCode.gridSettingCodeId) == true) {
                GridSettingCodeBadge(
                    48,
                    composer,
                    androidx.compose.ui.platform.i_2.a(
                        androidx.compose.ui.b_2.a_2.a,
                        "grid_setting_code_settings.select_grid_code_bottom_sheet_item_search_item_active_grid_code_badge"
                    ),
                    e_2.a(2132018039, composer)
                )
            }
        } else {
            composer.v()
        }
    }
}
