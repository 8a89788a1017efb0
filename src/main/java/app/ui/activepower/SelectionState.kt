/*
 * Screen content is empty, in its first load, or loaded with feed-in limit content and a flag for
 * a running set request.
 */
package app.ui.activepower

internal sealed interface SelectionState {
    data object Empty : SelectionState

    data object InitLoading : SelectionState

    data class Data(
        val isSetLoading: Boolean,
        val selectionContent: FeedInLimitState
    ) : SelectionState
}
