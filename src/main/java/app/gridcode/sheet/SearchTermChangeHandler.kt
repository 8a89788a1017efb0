/*
 * Writes each new search term into the shared state first and then passes the same term to the
 * callback, so the state already holds it when the callback runs.
 */
package app.gridcode.sheet

import androidx.compose.runtime.MutableState

/**
 * Lambda class for handling search term changes
 */
class SearchTermChangeHandler(
    val onSearchChange: (String) -> Unit,
    val searchState: MutableState<String>
) : Function1<String, Unit> {
    override fun invoke(searchTerm: String) {
        searchState.value = searchTerm
        onSearchChange(searchTerm)
    }
}
