/*
 * Draws a full-width themed row with a fixed-size image on the left and a title above a
 * description on the right. The caller's modifier starts the chain, so anything it adds lies
 * outside the rounded background and the padding.
 */
package installer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import app.donut.SmaImage as PainterImage
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

@Composable
fun InfoCard(
    painter: Painter,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) {
    // Background comes before padding, so the rounded surface also covers the inner spacing. Only
    // the start edge uses medium padding; the other three edges use small padding.
    Row(
        modifier = modifier
            .background(
                color = AppTheme.colors.surfaceVariant,
                shape = RoundedCornerShape(AppTheme.dimensions.cornerRadius),
            )
            .padding(
                start = AppTheme.dimensions.spacingMedium,
                top = AppTheme.dimensions.spacingSmall,
                end = AppTheme.dimensions.spacingSmall,
                bottom = AppTheme.dimensions.spacingSmall,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // requiredSize holds the icon at infoIconSize even when the row is narrow. The end padding
        // adds a gap outside that size.
        PainterImage(
            painter = painter,
            modifier = Modifier
                .padding(end = AppTheme.dimensions.spacingMedium)
                .requiredSize(AppTheme.dimensions.infoIconSize),
        )
        Column {
            // The title is cut after two lines and the description after four, and each ends in an
            // ellipsis.
            SmaText(
                text = title,
                style = AppTheme.textStyles.subtitle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingMedium))
            SmaText(
                text = description,
                style = AppTheme.textStyles.body,
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
