/*
 * Serves as a text-change callback by writing each new search text into the state's searchValue.
 */
package app.composeui

import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState

private class SearchQueryListener<T : Any>(
    private val state: BottomSheetSearchState<T>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        state.searchValue.value = value
    }
}
