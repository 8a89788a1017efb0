/*
 * Sheet content that draws the grid code bottom sheet with the click listener, but only for slider
 * block states; other states draw nothing. It first works out whether the state argument changed,
 * so an unchanged recomposition can be skipped.
 */
package app.gridcode.sheet

import androidx.compose.runtime.Composer as b_2
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeClickListener
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gridconnectionrule.gridcode.GridSettingCodeSettingsBottomSheet

/**
 * Lambda class for sheet content
 */
class SheetContentLambda(
    val gridCodeHandler: GridSettingCodeClickListener
) : Function3<SheetState.SheetStateBase, b_2, Int, Unit> {

    override fun invoke(sheetState: SheetState.SheetStateBase, composer: b_2, changed: Int) {
        // If the caller already set bits under mask 6, its flags are used as they are. Otherwise
        // the composer is asked, and 4 for changed or 2 for unchanged is merged in.
        val modifier = if ((changed and 6) != 0) {
            changed
        } else {
            // Bit 8 selects comparison by instance instead of by equality.
            val composed = if ((changed and 8) == 0) {
                composer.changed(sheetState)
            } else {
                composer.changedInstance(sheetState)
            }
            changed or if (composed) 0x4 else 0x2
        }
        // The group is skipped only when the flags read 0x12 under mask 0x13 and the composer
        // allows it. For example, incoming 16 with an unchanged state gives 18.
        if ((modifier and 0x13) == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (sheetState is SheetState.SliderBlocks) {
            GridSettingCodeSettingsBottomSheet(
                sheetState,
                gridCodeHandler,
                null,
                composer,
                0,
            )
        }
    }
}
