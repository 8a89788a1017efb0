/*
 * Fills a lazy list with one item per fallback mode of the mode selection sheet. It casts the
 * captured sheet state to ModeSelection and then builds three factories over the same modes list:
 * one for keys, one for content types, and one for item content, which also gets the sheet state
 * and the callbacks. The item count and the factories go to lazyListScope.b, with the content
 * wrapped in a ComposableLambdaImpl.
 */
package app.fallback

import androidx.compose.runtime.internal.ComposableLambdaImpl
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.GarvaVoBottomSheetCallbacks
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.`GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$1`
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.`GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$2`
import de.telnevio.installer.features.device_installation_universe.screen.configuration.gms.activepower.fallback.`GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$3`

class BottomSheetItemsBuilder(private val `$sheetState`: SheetState.Content, private val `$stateHolder`: GarvaVoBottomSheetCallbacks) : (androidx.compose.foundation.lazy.LazyListScope) -> Unit {
 override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
  val sheetState = `$sheetState`
  // Throws ClassCastException for any other Content state, so this builder only fits the mode
  // selection sheet.
  val modes = (sheetState as SheetState.Content.ModeSelection).modes
  // Items are keyed by their fallback mode
  val itemKey = SwitchLambda(0)
  val size = modes.size
  val keyFactory = `GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$1`(itemKey,
   modes)
  val contentTypeFactory = `GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$2`(modes)
  val itemContent = `GarvaVoSettingsScreenKt$ActivePowerSettingsBottomSheetContent$lambda$36$lambda$35$$inlined$itemsIndexed$default$3`(modes,
   sheetState, `$stateHolder`)
  lazyListScope.b(size, keyFactory, contentTypeFactory, ComposableLambdaImpl(-1091073711, true, itemContent))
 }
}
