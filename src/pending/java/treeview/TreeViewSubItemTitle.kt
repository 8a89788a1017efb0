/*
 * Lays out a tree row's title above a smaller, secondary-coloured subtitle, in a column that takes
 * the row's leftover width.
 */
package treeview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.donut.ThemedText
import app.ui.theme.AppTheme
import app.ui.theme.Dimensions
import app.ui.theme.ThemeTextStyles

@Composable
private fun RowScope.TreeViewSubItemTitle(
    title: String,
    subtitle: String,
) {
    // Inside a row, the column aligns by its first baseline, which is the title's.
    Column(
        modifier = Modifier.alignByBaseline().weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is styled as a subtitle and is cut with an ellipsis after two lines.
        ThemedText(
            text = title,
            style = ThemeTextStyles.styleSubtitle(),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The subtitle sits an extra-extra-large spacing below the title and is limited to one
        // line.
        ThemedText(
            text = subtitle,
            style = ThemeTextStyles.styleOverline().copy(
                color = AppTheme.lightColorsLocal.current.textSecondary,
            ),
            modifier = Modifier.padding(top = Dimensions.getXXLargeSpacing()),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
