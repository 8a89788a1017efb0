/*
 * Draws the grid setting type bottom sheet for a SelectGridSettingType state and nothing for any
 * other state. The body is skipped when the change flags in p3 allow it.
 */
package app.grid.settings

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridtype.GridSettingTypeSettingsEventHandler

class SheetContentRenderer(
    val gridTypeContent: GridSettingTypeSettingsEventHandler
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
    override fun invoke(p1: SheetState.SheetStateBase, p2: Composer, p3: Int) {
        @Suppress("NAME_SHADOWING") var p3 = p3
        if ((p3 and 0x6) == 0) {
            // If neither 0x2 nor 0x4 is set, the composer is asked whether p1 changed. It compares
            // by equality, or by instance when 0x8 is set, and records 4 for changed and 2 for
            // unchanged.
            p3 = p3 or if (if ((p3 and 0x8) == 0) p2.changed(p1) else p2.changedInstance(p1)) 4 else 2
        }
        // Skipping needs bits 0x10 and 0x2 set and 0x1 clear. For example, p3 0x10 with an
        // unchanged state becomes 0x12 and skips, while 0x11 never skips.
        if ((p3 and 0x13) == 0x12 && p2.skipping) {
            p2.skipToGroupEnd()
            return
        }

        when (p1) {
            is SheetState.SelectGridSettingType -> {
                GridSettingTypeBottomSheet(
                    p1,
                    gridTypeContent,
                    null,
                    p2,
                    0
                )
            }
        }
    }
}
