/*
 * Draws a clickable card row with a one-line title, an optional one-line subtitle below it and a
 * trailing icon, all on one rounded, shadowed and bordered white surface. The enabling flag
 * controls both whether the card reacts to taps and how it is colored. Every color (border, title,
 * subtitle, icon tint) is passed through stateColor together with !enabling. A disabled card
 * therefore keeps its layout but ignores clicks.
 */
package app.donut

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.stateColor
import app.donut.ThemedText as AppText

@Composable
fun TitledCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    painter: Painter = AppTheme.icons.arrowBack,
    iconColor: Color = AppTheme.colors.textPrimary,
    enabling: Boolean = true,
    onCardClicked: () -> Unit,
) {
    // Remembered so the same source survives recomposition and the ripple keeps tracking ongoing
    // presses.
    val interactionSource = remember { MutableInteractionSource() }
    val shape = RoundedCornerShape(AppTheme.dimensions.largeRadius)
    // Modifier order matters here: the shadow clips to the shape before border and background are
    // drawn, and clickable sits outside the padding, so taps on the padded edge count too. The
    // caller's modifier is appended last, so it applies inside the padding rather than to the
    // card's outer size; the 88.dp minimum height holds even with no subtitle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 88.dp)
            .shadow(elevation = AppTheme.dimensions.smallSpacing, shape = shape, clip = true)
            .border(
                width = AppTheme.dimensions.borderWidth,
                color = stateColor(AppTheme.colors.border, !enabling),
                shape = shape,
            )
            .background(AppTheme.colors.white)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabling,
                onClick = onCardClicked,
            )
            .padding(AppTheme.dimensions.mediumPadding)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column all width left after the spacer and icon, so long text
        // stays on its single line instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
        ) {
            AppText(
                text = title,
                style = AppTheme.typography.captionPrimary,
                enabled = enabling,
                maxLines = 1,
                color = stateColor(AppTheme.colors.textTitle, !enabling),
            )
            // Without a subtitle its spacer is skipped as well, so the title alone is centered
            // vertically.
            if (subtitle != null) {
                Spacer(Modifier.height(AppTheme.dimensions.smallSpacing))
                AppText(
                    text = subtitle,
                    style = AppTheme.typography.captionPrimary,
                    enabled = enabling,
                    maxLines = 1,
                    color = stateColor(AppTheme.colors.textSubtitle, !enabling),
                )
            }
        }
        Spacer(Modifier.width(AppTheme.dimensions.iconSpacing))
        // By default the icon is the theme's arrowBack, tinted with textPrimary.
        PainterIcon(painter = painter, tint = stateColor(iconColor, !enabling))
    }
}
