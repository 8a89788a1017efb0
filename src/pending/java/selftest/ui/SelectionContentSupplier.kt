/*
 * Reads the current selftest UI state each time it is invoked and returns its selection content,
 * but only when the result carries a selection.
 */
package selftest.ui

import androidx.compose.runtime.MutableState
import selftest.selection.SelectionContent
import selftest.state.SelftestScreenUiState
import selftest.state.SelftestUiState

class SelectionContentSupplier(val stateFlow: MutableState<SelftestScreenUiState>) : () -> SelectionContent? {

    override fun invoke(): SelectionContent? {
        val uiState = stateFlow.value.uiState
        // Every other state, including empty and pending results, yields null, and the when is
        // exhaustive over the listed states.
        return when (uiState) {
            SelftestUiState.Error,
            SelftestUiState.Idle,
            is SelftestUiState.Running,
            SelftestUiState.Loading,
            is SelftestUiState.Result.ResultEmpty,
            is SelftestUiState.Result.ResultPending -> { null }

            is SelftestUiState.Result.ResultWithSelection -> {
                uiState.selectionContent
            }
        }
    }
}
