/*
 * Holds the current bottom sheet state: every setter pushes a state into one SheetStateFlow, and
 * collectors of state get the latest one, Hidden until anything is set.
 */
package app.sheet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.SheetStateBase
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState.Hidden
import kotlinx.coroutines.flow.Flow

class SheetStateHolder {

    private val mutableState = SheetStateFlow<SheetStateBase>(initialValue = Hidden)
    /**
     * Typed as a plain Flow so callers can collect but not emit.
     */
    val state: Flow<SheetStateBase> = mutableState

    fun setSheetState(sheetState: SheetStateBase) {
        // Emits without suspending; a new state replaces the replayed one, so a collector that
        // starts late sees only the last.
        mutableState.flow.tryEmit(sheetState)
    }

    /** Same as [setSheetState]. */
    fun setSheet(sheetState: SheetStateBase) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun show(sheetState: SheetStateBase) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun showSheet(sheetState: SheetStateBase) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun setState(sheetState: SheetStateBase) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun updateSheet(sheetState: SheetStateBase) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun updateSheetState(sheetState: SheetStateBase) = setSheetState(sheetState)
}
