/*
 * Builds a lazy list item that shows a search field bound to the search state and, below it, the
 * caller's empty content when needed. Typing writes each new string into searchState.searchValue,
 * and because composition reads that value, the item recomposes with the new text.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState
import app.ui.theme.AppTheme

/**
 * The returned lambda runs the filter check again on every composition. With an empty items list,
 * none returns true, so emptyContent shows.
 */
fun <T> SearchHeaderContent(
  searchState: BottomSheetSearchState,
  placeholder: String,
  items: List<T>,
  emptyContent: @Composable () -> Unit,
  filterPredicate: (T) -> Boolean,
): @Composable LazyItemScope.() -> Unit = {
  val modifier = Modifier
    .background(AppTheme.lightColorsLocal.current.background, RectangleShape)
    .padding(
      start = AppTheme.dimensionsLocal.current.cornerRadius,
      end = AppTheme.dimensionsLocal.current.cornerRadius,
      bottom = AppTheme.dimensionsLocal.current.cornerRadius,
    )
  SearchTextField(
    searchState.searchValue.value,
    { it: String ->
      searchState.searchValue.value = it
    },
    modifier,
    placeholder,
  )
  // The empty content is shown only when no item passes the filter.
  if (items.none(filterPredicate)) {
    emptyContent()
  }
}
