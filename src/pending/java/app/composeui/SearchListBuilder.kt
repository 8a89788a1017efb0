/*
 * Fills a lazy list with an optional search header followed by the items that pass the filter,
 * each drawn as a SearchItem. Because the class is a function from LazyListScope, it can be passed
 * wherever list content is expected. An item is marked selected only when highlightSelection is on
 * and the item equals the state's current selection.
 */
package app.composeui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState

/**
 * Builds the LazyColumn DSL for a search list. Private — not part of public API.
 */
private class SearchListBuilder<T : Any>(
    private val showSearchField: Boolean,
    private val items: List<T>,
    private val state: BottomSheetSearchState<T>,
    private val query: String,
    private val headerContent: @Composable () -> Unit,
    private val filter: (T) -> Boolean,
    private val itemKey: (T) -> Any,
    private val testTag: String,
    private val onItemSelected: (T) -> Unit,
    private val highlightSelection: Boolean,
) : (LazyListScope) -> Unit {
    /**
     * The size check counts the unfiltered list. For example, 9 items never get a header, while 12
     * items get one even if the filter leaves none.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        // Search header - only show if list is large enough
        if (showSearchField && items.size >= 10) {
            // The header receives the full list and the same filter, not the already filtered
            // displayItems.
            item(
                content = SearchHeaderContent(
                    searchState = state,
                    placeholder = query,
                    items = items,
                    emptyContent = headerContent,
                    filterPredicate = filter,
                ),
            )
        }

        // Filtered items
        val displayItems = items.filter(filter)
        // Each row's title comes from toString. Its test tag joins testTag and itemKey, so tag
        // "list" with key 42 gives "list.item.42". No lazy key is passed.
        items(
            items = displayItems,
        ) { item ->
            SearchItem(
                title = item.toString(),
                onClick = { onItemSelected(item) },
                modifier = Modifier.testTag("$testTag.item.${itemKey(item)}"),
                selected = highlightSelection && item == state.selection.value,
            )
        }
    }
}
