/*
 * Lazy list item content for search results. It takes the item at the given index and shows it as
 * a search result row, titled by textProvider. A click passes the item to onItemClick, and a
 * padded divider surface below the row is drawn only when showDivider is set.
 */
package de.telnevio.apps.android.compose.ui.component.bottomsheet.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import listitem.SearchResultItem
import app.compose.ColoredSurface
import app.ui.theme.AppTheme

internal class SearchItemContent(
    private val items: ArrayList<Any>,
    private val textProvider: (Any) -> String,
    private val searchText: String,
    private val onItemClick: (Any) -> Unit,
    private val showDivider: Boolean
) : @Composable LazyItemScope.(
    index: Int
) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws.
        val item = items[index]

        Column {
            // A row counts as selected only when its text equals searchText exactly, case
            // included; textProvider runs twice per row.
            SearchResultItem(
                title = textProvider(item),
                selected = searchText == textProvider(item),
                onClick = { onItemClick(item) }
            )

            if (showDivider) {
                val dimensions = AppTheme.localDimensions.current
                // The divider is inset on both sides by the theme's corner radius.
                ColoredSurface(
                    modifier = Modifier.padding(
                        horizontal = dimensions.cornerRadius
                    )
                )
            }
        }
    }
}
