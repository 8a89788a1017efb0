package completion

import de.telnevio.installer.features.device_installation_universe.screen.completion.CompletionContentState

/** What the completion screen shows: whether back is offered, and its power summary. */
interface CompletionUiState {
    val canNavigateBack: Boolean
    val content: CompletionContentState
}
