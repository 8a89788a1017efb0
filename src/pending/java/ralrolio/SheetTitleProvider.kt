/*
 * Gives a bottom sheet its title text, or null when that sheet state has no title.
 */
package ralrolio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState

/**
 * Returns title of the current sheet.
 */
private val SheetState.SheetStateBase.title: String?
    @Composable
    get() {
        // Only SelectOwnerRole has a title. Every other sheet state returns null.
        return when (this) {
            is SheetState.OwnerSheetState.SelectOwnerRole -> stringResource(id = R.string.registration_sup_o_sheetTitle)
            else -> null
        }
    }
