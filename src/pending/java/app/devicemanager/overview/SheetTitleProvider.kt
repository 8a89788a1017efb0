/*
 * Supplies the bottom sheet title: the device sheet title string for a Shown.WithTitle state, and
 * null, meaning no title, for every other state.
 */
package app.devicemanager.overview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.R

/**
 * SheetTitleProvider lambda for bottom sheet.
 */
object SheetTitleProvider : Function3<de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase, Composer, Int, String?> {
    @Composable
    override fun invoke(
        sheetState: de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase,
        composer: Composer,
        changed: Int,
    ): String? {
        // Only the WithTitle subtype gets text; a plain Shown state falls through to else and
        // returns null, just like a hidden one.
        return when (sheetState) {
            is de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.Shown.WithTitle ->
                stringResource(R.string.device_bottom_sheet_title)
            else -> null
        }
    }
}
