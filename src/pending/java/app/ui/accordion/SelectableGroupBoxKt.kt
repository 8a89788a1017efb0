/*
 * Wraps accordion items in a column marked as one selectable group, with a divider above the first
 * item.
 */
package app.ui.accordion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.divider.Divider

@Composable
fun SelectableGroupBox(
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // selectableGroup lets accessibility services treat the selectable headers inside as one set.
    Column(modifier = modifier.selectableGroup()) {
        Divider()
        content()
    }
}
