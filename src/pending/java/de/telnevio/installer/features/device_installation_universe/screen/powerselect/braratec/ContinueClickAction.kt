/*
 * Continue handler as () -> Unit: on each call it reads contentUiState from the captured state and
 * passes it to the view model through actions.fragment, as onConfirmClick does.
 */
package de.telnevio.installer.features.device_installation_universe.screen.powerselect.braratec

import state.BraraTecUiState

class ContinueClickAction(
    private val actions: BraraTecActions,
    private val contentState: BraraTecUiState
) : () -> Unit {
    override fun invoke() {
        val contentUiState = contentState.contentUiState
        val viewModel = actions.fragment.viewModel

        viewModel.onContinueClick(contentUiState)
    }
}
