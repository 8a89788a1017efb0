/*
 * Lays out a small icon centered above a centered caption, taking the default tint, text style and
 * text color from theme composition locals. DeleteIndicator and MoreIndicator only pick the icon
 * from LocalIcons and pass everything else through to VerticalIndicator.
 */
package installer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.donut.PainterIcon
import app.donut.ThemedText as SmaText
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import app.ui.theme.LocalTextStyles

/**
 * Defaults are read from composition locals at the call site, so a caller can override one color
 * or style without restating the others. The modifier has no default and goes to the outer Column.
 */
@Composable
fun VerticalIndicator(
    text: String,
    icon: Painter,
    modifier: Modifier,
    tint: Color = LocalAppColors.current.iconTint,
    textStyle: TextStyle = LocalTextStyles.current.caption,
    textColor: Color = LocalAppColors.current.textMuted,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No content description is passed for the icon, so the text below carries the meaning.
        // The two test tags let UI tests find the icon and the text separately.
        PainterIcon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .size(LocalDimensions.current.indicatorIconSize)
                .testTag("vertical_indicator.icon"),
            tint = tint,
        )
        SmaText(
            text = text,
            style = textStyle,
            modifier = Modifier
                .padding(top = LocalDimensions.current.spacingSmall)
                .testTag("vertical_indicator.text"),
            color = textColor,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun DeleteIndicator(text: String, modifier: Modifier) {
    VerticalIndicator(text, LocalIcons.current.delete, modifier)
}

@Composable
fun MoreIndicator(text: String, modifier: Modifier) {
    VerticalIndicator(text, LocalIcons.current.more, modifier)
}
