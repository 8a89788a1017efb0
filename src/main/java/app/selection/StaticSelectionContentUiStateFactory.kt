package app.selection

import app.ui.activepower.FeedInLimitState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The content of zero export (in the active power method's view model): nothing
 * to enter.
 */
internal class StaticSelectionContentUiStateFactory {
    val contentUiState: Flow<FeedInLimitState> = flowOf(FeedInLimitState.ZeroExport)
}
