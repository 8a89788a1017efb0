/*
 * Renders the settings screen's bottom sheet from a sheet state. It shows the NorroRen sheet only
 * for that state type and nothing otherwise.
 */
package norroren

import androidx.compose.runtime.Composer
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenBottomSheet
import de.telnevio.installer.features.device_installation_universe.screen.configuration.norroren.NorroRenSettingsCallbacks

public class NorroRenSettingsContent(
  private val settingsState: NorroRenSettingsCallbacks,
) : Function3<SheetState.SheetStateBase, Composer, Int, Unit> {
  public override fun invoke(
    p1: SheetState.SheetStateBase,
    p2: Composer,
    p3: Int,
  ) {
    val it = p1
    var `$dirty` = p3
    // When the low two bits of p3 are clear, sets 0b0100 if the sheet state changed, otherwise
    // 0b0010.
    if (p3 and 0b0110 == 0) `$dirty` = `$dirty` or if (if (p3 and 0b1000 == 0) p2.changed(it) else p2.changedInstance(it))
        0b0100 else 0b0010
    // Skips only when bit 0b10000 is set and the state is unchanged; for example, p3 of 0 with no
    // change gives 0b0010, so the body runs.
    if (`$dirty` and 0b10011 != 0b10010 || !p2.skipping) {
      when (it) {
        is SheetState.NorroRenSheetState -> NorroRenBottomSheet(
          sheetState = it,
          callbacks = settingsState,
          composer = p2,
          changed = 0
        )
        else -> Unit
      }
    } else {
      p2.skipToGroupEnd()
    }
  }

}
