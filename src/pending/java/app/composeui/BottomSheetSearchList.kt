/*
 * Shows a searchable list of items in a full-width lazy column, and the caller can pass in its
 * scroll state to keep or control the position. The rows, header and selection handling all come
 * from searchListContent, which gets every parameter except the modifier and the list state.
 */
package app.composeui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState

@Composable
fun <T> BottomSheetSearchList(
  items: List<T>, searchState: BottomSheetSearchState, emptyContent: @Composable () -> Unit,
  contentModifier: Modifier = Modifier, placeholder: String, compactHeader: String? = null,
  isShareAction: Boolean = true,
  isImportAction: Boolean = true, listState: LazyListState = rememberLazyListState(),
  filterPredicate: (T) -> Boolean, titlePredicate: (T) -> Boolean, onSelected: (T) -> Unit,
) {
  // Caller modifiers are chained after fillMaxWidth, so they are applied on top of the full-width
  // layout.
  LazyColumn(
    modifier = Modifier.fillMaxWidth().then(contentModifier),
    state = listState,
  ) {
    searchListContent(
      isShareAction,
      items,
      searchState,
      compactHeader,
      emptyContent,
      filterPredicate,
      titlePredicate,
      placeholder,
      onSelected,
      isImportAction,
    )
  }
}
