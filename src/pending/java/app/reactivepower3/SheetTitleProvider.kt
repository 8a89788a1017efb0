package app.reactivepower3

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * returns the sheet title for the sheets of this feature.
 */
val SheetTitleProvider: @Composable (SheetState.SheetStateBase) -> String? = { sheetState ->
    when (sheetState) {
        is SheetState.ModeSheet.Open, is SheetState.InfoSheet.Open -> stringResource(id = R.string.screen_gms_reactivepower_bs_modes_title)
        else -> null
    }
}
