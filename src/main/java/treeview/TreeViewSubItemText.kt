/*
 * Shows a tree row's text as a theme-styled label, baseline-aligned with the row's other items.
 */
package treeview

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.donut.ThemedText

@Composable
private fun RowScope.TreeViewSubItemText(
    text: String,
    textStyle: TextStyle,
) {
    // Weight 1f gives the label the row's leftover width, and longer text ends in an ellipsis
    // after two lines.
    ThemedText(
        modifier = Modifier.alignByBaseline().weight(1f),
        text = text,
        style = textStyle,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
