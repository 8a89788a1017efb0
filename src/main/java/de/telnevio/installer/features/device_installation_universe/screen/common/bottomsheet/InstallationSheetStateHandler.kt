/*
 * Works out which installation-wide sheet to display by pairing the latest overlay sheet with a
 * set of suppressed kinds, starting from Hidden and an empty set.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import flowutils.SharedValueFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

class InstallationSheetStateHandler {

    private val overlayBottomsheetState = SharedValueFlow<SheetState.SheetStateKind>(initialValue = SheetState.Hidden)

    /**
     * Membership uses equality, so a single entry suppresses that kind however often it is shown.
     */
    private val backstackSheetStates = MutableStateFlow<Set<SheetState.SheetStateKind>>(emptySet())

    // a sheet that is on the backstack is reported as hidden
    val state = overlayBottomsheetState.combine(backstackSheetStates) { sheetState, backstackSheets ->
        if (backstackSheets.contains(sheetState)) {
            SheetState.Hidden
        } else {
            // Any kind not in the set, including Hidden itself, passes through unchanged.
            sheetState
        }
    }
}
