package app.composeui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState

/**
 * A choice in a sheet (the owner step's role choice): [list] searched by
 * [onSearch]'s text, [searchLabel] the chosen one's, [onConfirm] with the item picked ([onSelect] its value).
 */
@Composable
fun <I> BottomSheetSearchList(
    list: List<I>,
    state: BottomSheetSearchState,
    headerContent: @Composable () -> Unit,
    searchLabel: String,
    onSelect: (I) -> Any?,
    onSearch: (I) -> String,
    onConfirm: (I) -> Unit,
    modifier: Modifier = Modifier,
) = Box(modifier) {
    BottomSheetSearchList(
        items = list, searchState = state, content = headerContent, selectedText = searchLabel,
        contentDescription = searchLabel, listState = rememberLazyListState(),
        itemContentFilter = { onSearch(it).contains(state.searchValue.value, ignoreCase = true) },
        itemName = onSearch, onItemSelected = onConfirm,
    )
}
