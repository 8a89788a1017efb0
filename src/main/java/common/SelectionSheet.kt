package common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.donut.ThemedText
import app.ui.theme.AppTheme

/**
 * A sheet with a [title] over one row per item (the active power method
 * screen's method selection).
 */
@Composable
fun <T> SelectionSheet(
    items: List<T>,
    modifier: Modifier,
    title: String,
    itemKey: (Int, T) -> Any,
    itemContent: @Composable (T) -> Unit,
) {
    Column(modifier = modifier) {
        ThemedText(text = title, style = AppTheme.typography.h2Bold)
        items.forEachIndexed { index, item -> key(itemKey(index, item)) { itemContent(item) } }
    }
}
