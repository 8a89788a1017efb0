/*
 * Two choices: set a fallback with its parameters, or keep current values.
 */
package lifecycle

import garvavo.FallbackSelectionContentState

sealed interface ModeSelection {
    data class SetFallbackModeSelection(val params: FallbackSelectionContentState.SetFallback) : ModeSelection
    data object KeepValuesModeSelection : ModeSelection
}
