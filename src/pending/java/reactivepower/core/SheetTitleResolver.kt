/*
 * Chooses the bottom sheet title for a given sheet state, or returns null when the state has no
 * title.
 */
package reactivepower.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

internal object SheetTitleResolver : (SheetState.SheetStateBase, Composer, Int) -> String? {
    override fun invoke(sheetState: SheetState.SheetStateBase, composer: Composer, changed: Int): String? {
        // Must stay paired with endReplaceableGroup below so the composer's groups stay balanced
        // around the resource lookup.
        composer.startReplaceableGroup(248159588)
        // TitleSheet.Content and ModeSheet.Content share one title string; every other state
        // yields null.
        val result = when(sheetState) {
            is SheetState.TitleSheet.Content,
            is SheetState.ModeSheet.Content -> stringResource(id = R.string.sma_select_smart_meter)
            else -> null
        }
        composer.endReplaceableGroup()
        return result
    }

}
