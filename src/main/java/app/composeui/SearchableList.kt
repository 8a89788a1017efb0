/*
 * Draws a search field above a height-capped lazy list. Typing writes into the caller's
 * searchState, the next recomposition filters items with itemContentFilter, and a click on a row
 * hands that item to onItemSelected. Because the text lives in shared state, a filter that reads
 * searchState.searchValue, as the role choice's does, sees each keystroke.
 */
package app.composeui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.telnevio.apps.android.compose.ui.component.bottomsheet.search.BottomSheetSearchState

/**
 * A sheet's list with a search field (the location selection's): the search text (labelled
 * [contentDescription]) narrows [items] to those [itemContentFilter] lets through, each listed by
 * [itemName], the one named [selectedText] marked selected; [content] shows while none is left.
 */
@Composable
fun <T> BottomSheetSearchList(
    items: List<T>,
    searchState: BottomSheetSearchState,
    content: @Composable () -> Unit,
    selectedText: String?,
    contentDescription: String,
    listState: LazyListState,
    itemContentFilter: (T) -> Boolean,
    itemName: (T) -> String,
    onItemSelected: (T) -> Unit,
) {
    Column {
        OutlinedTextField(
            value = searchState.searchValue.value,
            onValueChange = { searchState.searchValue.value = it },
            label = { Text(contentDescription) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("search_list.search"),
        )
        // The filter is rerun over all items on every recomposition and its result is not
        // remembered. Of five items where two pass, the list shows those two in their original
        // order.
        val shown = items.filter(itemContentFilter)
        if (shown.isEmpty()) content()
        // The 360 dp cap makes a long list scroll inside the sheet, and the caller's listState
        // keeps the scroll position.
        LazyColumn(state = listState, modifier = Modifier.fillMaxWidth().heightIn(max = 360.dp)) {
            items(shown) { item ->
                val name = itemName(item)
                // Rows are matched to selectedText by name, so every row with that name is marked
                // and a null selectedText marks none. Padding comes after clickable, so the 12 dp
                // band is part of the touch target.
                Text(
                    name,
                    Modifier.fillMaxWidth().semantics { selected = name == selectedText }
                        .clickable { onItemSelected(item) }.padding(vertical = 12.dp),
                )
            }
        }
    }
}
