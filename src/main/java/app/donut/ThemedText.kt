/*
 * Renders text with the Material 3 Text composable, choosing its colour in a fixed order: an
 * explicit colour, then the style's colour, then the theme's primary text colour. There are two
 * overloads, one for plain strings and one for annotated strings. Each resolves the colour through
 * rememberedTextColor, passes the result through stateColor, and then hands it to Text together
 * with the given style. Sizing values are passed as Unspecified, so Text takes them from that
 * style.
 */
package app.donut

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.ui.state.stateColor
import app.ui.theme.AppTheme

/**
 * The resolved colour is passed through stateColor(!enabled), so the enabled flag reaches only the
 * colour step. Modifier, maxLines, overflow, fontFamily and textAlign go through unchanged, and
 * softWrap is fixed to true.
 */
@Composable
public fun ThemedText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    overflowVisible: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The caller's layout callback is not forwarded; an empty one is used instead.
    val textLayoutCallback = remember { EmptyTextLayoutCallbackA() }
    // Font size, letter spacing and line height always come from the style.
    Text(
        text = text,
        modifier = modifier,
        color = rememberedTextColor(
            style,
            color,
        ).stateColor(!enabled),
        fontSize = TextUnit.Unspecified,
        fontFamily = fontFamily,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = textAlign,
        lineHeight = TextUnit.Unspecified,
        overflow = overflow,
        softWrap = true,
        maxLines = maxLines,
        onTextLayout = textLayoutCallback,
        style = style,
    )
}

/**
 * Unlike the String overload, fontFamily and textAlign are passed as null here, so both come only
 * from the style. inlineContent is forwarded so that keyed placeholders in the annotated text can
 * be filled with composables.
 */
@Composable
public fun ThemedText(
    text: AnnotatedString,
    style: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    overflowVisible: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    inlineContent: Map<String, InlineTextContent> = emptyMap(),
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // The caller's layout callback is not forwarded; an empty one is used instead.
    val textLayoutCallback = remember { EmptyTextLayoutCallbackB() }
    // Colour comes from the style or the theme; the text is always shown as enabled.
    Text(
        text = text,
        modifier = modifier,
        color = rememberedTextColor(
            style,
            Color.Unspecified,
        ).stateColor(false),
        fontSize = TextUnit.Unspecified,
        fontStyle = null,
        fontWeight = null,
        fontFamily = null,
        letterSpacing = TextUnit.Unspecified,
        textDecoration = null,
        textAlign = null,
        lineHeight = TextUnit.Unspecified,
        overflow = overflow,
        softWrap = true,
        maxLines = maxLines,
        inlineContent = inlineContent,
        onTextLayout = textLayoutCallback,
        style = style,
    )
}

/** Uses the given colour, else the style's colour, else the theme's primary text colour. */
@Composable
private fun rememberedTextColor(style: TextStyle, color: Color): Color {
    // Color.Unspecified means no choice was made. For example, color = Color.Red wins even when
    // the style has its own colour, while Color.Unspecified falls through to the style check
    // below.
    return if (color != Color.Unspecified) {
        color
    } else {
        val themeColor = style.color
        // The theme colour applies only when both the argument and style.color are Unspecified.
        if (themeColor != Color.Unspecified) {
            themeColor
        } else {
            // This reads a composition local, so the result follows whichever AppTheme colours are
            // provided at the call site.
            AppTheme.LocalColors.current.textPrimary
        }
    }
}
