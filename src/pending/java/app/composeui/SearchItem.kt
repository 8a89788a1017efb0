/*
 * Draws one selectable search-list row. The row holds a title and optional caller content in a
 * column that takes the leftover width, plus a trailing arrow icon shown only while selected. The
 * whole row carries radio-button semantics and ripple feedback. Clicks go to onClick unless
 * enabled is false, and the title colour switches on selected.
 */
package app.composeui

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import app.donut.ThemedText as SmaText
import app.donut.PainterIcon
import app.compose.color.colorOrElse
import app.ui.theme.AppTheme

@Composable
fun SearchItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    textStyle: TextStyle = AppTheme.textStyles.styleBodyTertiary(),
    content: @Composable ColumnScope.() -> Unit = {},
) {
    // The caller's modifier is chained last through then, so it applies inside the built-in
    // selectable and padding steps and cannot replace them. The minimum height is also applied
    // after the padding, so it holds for the content area, not the padded outer box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .padding(
                vertical = AppTheme.dimensions.itemVerticalPadding,
                horizontal = AppTheme.dimensions.itemHorizontalPadding,
            )
            .defaultMinSize(minHeight = AppTheme.dimensions.itemMinHeight)
            .then(modifier),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 with fill makes the column claim all width left after the trailing icon, which
        // keeps the icon at the row's end.
        Column(
            modifier = Modifier.weight(weight = 1F, fill = true),
        ) {
            SmaText(
                text = title,
                style = textStyle,
                modifier = Modifier.testTag("sma_bottom_sheet_search_item.title"),
                enabled = enabled,
                color = colorOrElse(AppTheme.colors.iconSelected, selected, AppTheme.colors.iconNormal),
            )

            // Runs the caller's slot in this ColumnScope, so anything it emits stacks below the
            // title.
            content(this)
        }

        // When not selected, no icon is composed, and the column spans the full row width.
        if (selected) {
            PainterIcon(
                painter = AppTheme.icons.getIconArrowBack(),
                contentDescription = null,
                color = AppTheme.colors.iconNormal,
                modifier = Modifier
                    .background(AppTheme.colors.primary, RectangleShape)
                    .testTag("sma_bottom_sheet_search_item.trailing_icon"),
            )
        }
    }
}
