/*
 * Returns box content that shows one line of centered text in the theme's tertiary body style,
 * tinted with the chip's color.
 */
package app.donut

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme.LocalThemeTextStyles
import androidx.compose.foundation.layout.BoxScope as c_2
import app.donut.ThemedText as SmaText
/**
 * Center alignment with Trim.None keeps the full line height above and below the text, so the
 * glyphs sit vertically centered in the line.
 */
fun ChoiceChipContent(color: ChipData, text: String): @Composable c_2.() -> Unit = {
    val it1 = Modifier.testTag("sma_choice_chip.text")
    val textStyle = LocalThemeTextStyles.current.styleBodyTertiary.copy(
        lineHeightStyle = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)
    )
    SmaText(
        text = text,
        style = textStyle,
        modifier = it1,
        maxLines = 1,
        color = color.color,
        textAlign = TextAlign.Center,
        onTextLayout = null
    )
}
