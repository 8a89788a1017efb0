/*
 * Bottom sheet content that draws the sub-device password sheet with the stored callbacks only
 * when the sheet state is SheetState.SubDevicePassword. For any other state it draws nothing. It
 * takes the composer and change flags directly and can skip recomposition when the state is
 * unchanged.
 */
package subdevice.password.navigation

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.subdevice.password.SubDevicePasswordSheetCallbacks

class SubDevicePasswordSheetContent(
    private val passwordCallbacks: SubDevicePasswordSheetCallbacks
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
  override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, flags: Int) {
    // If bits 6 are clear, the composer is asked whether sheetState changed, by instance when bit
    // 8 is set; flag 4 is added if it changed and flag 2 if it did not.
    val flags = if ((flags and 6) == 0) flags or if (if ((flags and 8) == 0) composer.changed(sheetState) else composer.changedInstance(sheetState)) 4 else 2 else flags
    // A masked value of 18 means the state is unchanged and nothing forces recomposition, so a
    // skipping composer jumps to the end of the group.
    if ((flags and 19) == 18) {
      if (composer.skipping) {
        return composer.skipToGroupEnd()
      }
    }

    if (sheetState is SheetState.SubDevicePassword) {
      SubDevicePasswordBottomSheet(sheetState, passwordCallbacks, composer, 0)
    }
  }
}
