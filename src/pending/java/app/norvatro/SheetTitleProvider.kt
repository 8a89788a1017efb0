package app.norvatro

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Maps a sheet state to its title: a fixed string resource for SelectedContent, and null for every
 * other state.
 */
val SheetTitleProvider: @Composable (SheetState.SheetStateBase) -> String? = { sheetState ->
    if (sheetState is SheetState.SheetStateContent.SelectedContent) {
        stringResource(2132018028)
    } else {
        null
    }
}
