/*
 * Adapts an items list and a content lambda into the per-index item lambda that a lazy list calls;
 * each call draws that item's content and then a ColoredSurface divider, stacked in a Column.
 */
package de.telnevio.installer.features.device_installation_universe.screen.common.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.compose.ColoredSurface
import app.ui.theme.AppTheme

// Renders one list item followed by a divider.
internal class ItemsIndexedItemLambda(
    val items: List<Any?>,
    val content: @Composable ColumnScope.(index: Int, item: Any?) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Throws IndexOutOfBoundsException when the index falls outside items.
        val item = items[index]
        Column {
            content(index, item)
            // The divider is inset horizontally by the theme corner radius and tagged per index,
            // so index 2 gives sma_simple_list.divider_2.
            ColoredSurface(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensionsLocal.current.cornerRadius)
                    .testTag("sma_simple_list.divider_$index"),
            )
        }
    }
}
