package uistate

import completion.CompletionUiState
import de.telnevio.installer.features.device_installation_universe.screen.completion.CompletionContentState
import de.telnevio.installer.features.device_installation_universe.screen.completion.ContentState

/**
 * The completion screen's state (UniverseCompletionViewModel): without a registered plant (the
 * registration was skipped: [isMissingArgument]) back to the registration is offered.
 */
data class CompletionState(val isMissingArgument: Boolean, val contentState: ContentState) : CompletionUiState {
    override val canNavigateBack: Boolean get() = isMissingArgument
    override val content: CompletionContentState
        get() = when (contentState) {
            is ContentState.Data -> CompletionContentState.Loaded(contentState.powerWidget)
            ContentState.Loading -> CompletionContentState.Loading
            ContentState.Empty -> CompletionContentState.Empty
        }
}
