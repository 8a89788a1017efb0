package de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet

import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import flowutils.SharedValueFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class SheetStateHandler {

    private val overlayBottomsheetState = SharedValueFlow<SheetState.SheetStateKind>(initialValue = SheetState.Hidden)

    private val legacySheetState = SharedValueFlow<SheetState.LegacySheetStateKind>(initialValue = SheetState.Hidden)

    // sheets in this set are hidden until they are removed again
    private val backstackSheetStates = MutableStateFlow<Set<SheetState.SheetStateKind>>(emptySet())

    /**
     * Exposes the same flow object, so collectors see every legacy emission.
     */
    val legacySheetStateFlow = legacySheetState

    /**
     * Adding a kind already in the set changes nothing, because the set holds each kind once.
     */
    fun addBackstackSheetStates(vararg sheetStates: SheetState.SheetStateKind) {
        backstackSheetStates.update { it + sheetStates.asList() }
    }

    /**
     * Returns a new combined flow on every call, so each caller collects its own combination.
     */
    fun installationScopedBottomSheetFlow(): Flow<SheetState.SheetStateKind> =
        overlayBottomsheetState.combine(backstackSheetStates) { sheetState, backstackSheets ->
            if (backstackSheets.contains(sheetState)) {
                SheetState.Hidden
            } else {
                sheetState
            }
        }

    /**
     * Kinds not in the set are ignored; a kind added twice is removed by a single call.
     */
    fun removeBackstackSheetStates(vararg sheetStates: SheetState.SheetStateKind) {
        // Copies the set before removing, so the value in the StateFlow is replaced, not mutated
        // in place.
        backstackSheetStates.update { it.toMutableSet().apply { removeAll(sheetStates.asList()) } }
    }

    /**
     * A screen's sheet types as the installation shows them: the exit confirmation is the
     * installation's close sheet, the connection-lost error its lost-connection sheet.
     */
    private fun installationKind(type: SheetState.Type): SheetState.SheetStateKind = when (type) {
        SheetState.Type.ExitConfirmation -> SheetState.SheetStateKind.SheetStateWithTexts
        SheetState.Type.Error.ConnectionLost -> SheetState.SheetStateKind.Selection.LostSelection
    }

    /** Shows the installation's sheet for [type] (SystemTimeCallbacks: the exit confirmation). */
    fun show(type: SheetState.Type) = updateSheetState(installationKind(type))

    /** Keeps the installation's sheet for [type] hidden while the registering screen shows its own (until [unregister]). */
    fun register(type: SheetState.Type) = addBackstackSheetStates(installationKind(type))

    /** Lets the installation's sheet for [type] show again once the screen that [register]ed it is left. */
    fun unregister(type: SheetState.Type) = removeBackstackSheetStates(installationKind(type))

    fun updateSheetState(sheetState: SheetState.SheetStateKind) {
        // tryEmit does not suspend, so this can be called from non-suspending code.
        overlayBottomsheetState.tryEmit(sheetState)
    }

    @Deprecated("")
    fun updateLegacySheetState(sheetState: SheetState.LegacySheetStateKind) {
        legacySheetState.tryEmit(sheetState)
    }

    // The sheet of the screen on top (screen-scoped); hidden until the screen shows one.
    private val screenScopedSheetState = MutableStateFlow<SheetState>(SheetState.Hidden)

    /** The screen-scoped sheet; the latest value set by [setSheetState] and its other names. */
    val sheetState: StateFlow<SheetState> = screenScopedSheetState.asStateFlow()

    /** Same as [sheetState]. */
    val sheetStates: StateFlow<SheetState> get() = sheetState

    /** Same as [sheetState]. */
    val sheetStateSource: StateFlow<SheetState> get() = sheetState

    /** Same as [legacySheetStateFlow]. */
    val legacyState get() = legacySheetState

    fun setSheetState(sheetState: SheetState) {
        screenScopedSheetState.value = sheetState
    }

    /** Same as [setSheetState]. */
    fun setState(sheetState: SheetState) = setSheetState(sheetState)

    /** Same as [setSheetState] (the preparation's actions post the sheet they show next). */
    fun postState(sheetState: SheetState) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun update(sheetState: SheetState) = setSheetState(sheetState)

    /** Same as [setSheetState]. */
    fun setBottomSheetState(sheetState: SheetState) = setSheetState(sheetState)

    fun hideScreenScopedBottomSheet() {
        setSheetState(SheetState.Hidden)
    }

    /** Same as [hideScreenScopedBottomSheet]. */
    fun hide() = hideScreenScopedBottomSheet()

    /** Shows [sheetState] as the installation-wide sheet (as [updateSheetState]). */
    fun showSheet(sheetState: SheetState.SheetStateKind) = updateSheetState(sheetState)

    /** The screen-scoped sheet while it is a [T], hidden otherwise. */
    inline fun <reified T : SheetState> getTypedScreenScopedBottomSheetStateOrHidden(): Flow<SheetState> =
        sheetState.map { if (it is T) it else SheetState.Hidden }

    /** Same as [updateLegacySheetState]. */
    @Suppress("DEPRECATION")
    fun setLegacySheetState(sheetState: SheetState.LegacySheetStateKind) = updateLegacySheetState(sheetState)

    /** The legacy sheet [sheetState] shown (the owner overview's sheets). */
    @Suppress("DEPRECATION")
    fun show(sheetState: SheetState.LegacySheetStateKind) = updateLegacySheetState(sheetState)

    /** The legacy sheet replaced by [sheetState] (Hidden: none). */
    @Suppress("DEPRECATION")
    fun hide(sheetState: SheetState.LegacySheetStateKind) = updateLegacySheetState(sheetState)
}
