/*
 * Supplies the bottom sheet title: a string resource for the mode selection sheet and null for
 * every other state. $composer.J and $composer.A run on both paths, around the lookup.
 */
package app.fallback

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import androidx.compose.runtime.Composer

object SheetTitleProvider : (SheetState.SheetStateBase, Composer, Int) -> String? {
 override fun invoke(`$sheetState`: SheetState.SheetStateBase, `$composer`: Composer, `$changed`: Int): String? {
  `$composer`.J(930473054)
  val boolTitle: String? = if (`$sheetState` is SheetState.Content.ModeSelection) androidx.compose.ui.res.stringResource(2132017859) else null

  `$composer`.A()
  return boolTitle
 }
}
