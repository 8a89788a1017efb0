/*
 * Bottom sheet content that renders DeviceManagerPasswordBottomSheet only for a SheetStatePassword
 * state and can skip when its input is unchanged.
 */
package app.devicemanager.password

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStatePassword
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordActions
import de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password.DeviceManagerPasswordBottomSheet

class PasswordSheetContentLambda(
    private val viewModel: DeviceManagerPasswordActions
): Function3<SheetStateBase, Composer, Int, Unit> {
    override fun invoke(sheetState: SheetStateBase, composer: Composer, changed: Int) {
        var dirty = changed
        // With no change state given, the argument is compared, by equality or by instance when
        // bit 0x8 is set, giving bit 0x4 if changed, else 0x2.
        if (changed and 0x6 == 0) {
            dirty = dirty or (if (if (changed and 0x8 == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)) 0x4 else 0x2)
        }
        // Example: changed 0x10 with an unchanged state gives dirty 0x12, so it skips while the
        // composer is skipping.
        if (dirty and 0x13 == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            when (sheetState) {
                is SheetStatePassword -> {
                    DeviceManagerPasswordBottomSheet(sheetState = sheetState, viewModel = viewModel, composer, 0)
                }
            }
        }
    }
}
