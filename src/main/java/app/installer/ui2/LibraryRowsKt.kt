/*
 * Draws one expandable list row: a full-width column with a header row that is always shown and a
 * content block that animates in only while selected. The background and the trailing icon both
 * follow the selected flag. The caller owns that flag and only learns of taps through onClick.
 */
package app.installer.ui2

import app.donut.PainterIcon
import app.compose.ColoredSurface
import app.ui.theme.AppTheme as Theme
import app.ui.theme.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

@Composable
fun LibraryItemLayout(
    selected: Boolean,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    header: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    val primary = Theme.colors.primary
    val selectedBackground = Theme.colors.selectedBackground
    // Unselected items use the primary color, selected ones the selected background.
    val primaryColor = if (!selected) {
        primary
    } else {
        null
    }

    val colorValue = primaryColor ?: selectedBackground

    // The row is selectable with its own indication set to null, so pressing it draws no feedback
    // across the row. The same interactionSource is handed to the icon below, so a press anywhere
    // on the row ripples around the icon instead.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorValue)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = null,
                enabled = true,
                role = Role.RadioButton,
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = Theme.dimensions.cornerRadius,
                vertical = Theme.dimensions.cornerRadius
            ),
            horizontalArrangement = Arrangement.spacedBy(Theme.dimensions.cornerRadius),
            verticalAlignment = Alignment.CenterVertically
        ) {
            header()
            // The ripple is unbounded and its radius equals the icon size, so it spreads around
            // the icon rather than filling a box.
            val iconModifier = Modifier
                .size(Theme.dimensions.iconSize)
                .indication(interactionSource, ripple(bounded = false, radius = Theme.dimensions.iconSize))
            // The collapse icon is shown while selected and the expand icon otherwise.
            val painter = if (selected) Theme.icons.collapse else Theme.icons.expand
            PainterIcon(
                painter = painter,
                contentDescription = null,
                modifier = iconModifier,
                tint = Theme.colors.iconTint
            )
        }
        // The content is composed only while selected and animates in and out. Its bottom padding
        // comes from the border width in the theme's local dimensions.
        AnimatedVisibility(visible = selected) {
            Column(
                modifier = Modifier.padding(bottom = AppTheme.localDimensions.current.borderWidth)
            ) {
                content()
            }
        }
        // A ColoredSurface is drawn last in every row, below any content, whether or not the row
        // is selected.
        ColoredSurface()
    }
}
