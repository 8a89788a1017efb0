/*
 * Draws a step item as a centred column with an icon above a text label. The icon and the text
 * share one colour, which changes when the item is disabled. When the item is selected, a check
 * icon replaces the given icon.
 */
package label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import colorstate.stateColor
import app.donut.ThemedText as AppText
import app.donut.PainterIcon
import app.ui.theme.AppTheme

@Composable
fun step_item(selected: Boolean,
              enabled: Boolean,
              icon: Painter,
              text: String,
              modifier: Modifier,
) {
    // The fixed top padding comes first in the chain, and the caller's modifier is added after it
    // rather than replacing it.
    Column(
        modifier = Modifier
            .padding(
                top = AppTheme.dimensions.spacingSmall,
            )
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // One colour is computed here and used by both the icon and the text, so they always
        // match. When enabled is false, it passes disabled = true to stateColor.
        val textColor = stateColor(AppTheme.colors.primary, disabled = !enabled)
        PainterIcon(
            modifier = Modifier
                .size(AppTheme.dimensions.iconSize)
                .testTag("commissioning_step_item.icon"),
            painter = if (selected) AppTheme.icons.iconCheck else icon,
            tint = textColor
        )

        AppText(
            text = text,
            color = textColor,
            style = AppTheme.typography.label,
            modifier = Modifier.testTag("commissioning_step_item.text"),
        )

    }

}
