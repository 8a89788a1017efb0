/*
 * Chip builds a Material3 Button from a ButtonStyle and tracks its pressed state through a
 * remembered interaction source. Its content, SmaButton, lays out an optional icon before or after
 * an optional label according to iconGravity, with iconPadding between them. ButtonIcon and
 * ButtonText tint with the same color, which is picked from the pressed flag and animated with the
 * disabled flag.
 */
@file:JvmName("SmaButtonKt")

package app.donut

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import app.ui.button.ButtonStyle
import app.ui.color.ButtonColors
import app.ui.theme.LocalThemeDimensions
import java.util.Locale
import androidx.compose.material3.ButtonColors as MaterialButtonColors
import app.donut.ThemedText as SmaText

@Composable
internal fun RowScope.SmaButton(
    enabled: Boolean,
    selected: Boolean,
    painter: Painter?,
    label: String?,
    style: ButtonStyle
) {
    // The icon shows only when iconGravity equals Start or End. Any other arrangement, such as
    // Center, drops the icon even when a painter is given.
    if (painter != null && style.iconGravity == Arrangement.Start) {
        ButtonIcon(
            enabled,
            selected,
            painter,
            style,
            Modifier.testTag("sma_button.leading_icon")
        )
        Spacer(Modifier.width(style.iconPadding))
    }
    if (label != null) {
        // Weight without fill lets the label use at most the space left by the icons and spacers.
        // A long label therefore can't push the icon out of the row, while a short label keeps its
        // own width.
        ButtonText(
            label,
            enabled,
            selected,
            style,
            Modifier.weight(1.0f, false).testTag("sma_button.text")
        )
    }
    // The spacer comes before the icon here, so the gap still sits between the label and the icon.
    if (painter != null && style.iconGravity == Arrangement.End) {
        Spacer(Modifier.width(style.iconPadding))
        ButtonIcon(
            enabled,
            selected,
            painter,
            style,
            Modifier.testTag("sma_button.trailing_icon")
        )
    }
}

@Composable
fun ButtonIcon(
    enabled: Boolean,
    selected: Boolean,
    iconPainter: Painter,
    style: ButtonStyle,
    iconModifier: Modifier
) {
    // The pressed flag arrives as selected and goes to pick along with textColor and
    // textColorPressed. Animate also gets the inverted enabled flag. ButtonText repeats this call,
    // so the icon and label match.
    val iconColor = ButtonColors.animate(
        ButtonColors.pick(
            style.textColor,
            selected,
            style.textColorPressed
        ), !enabled
    )
    painterIcon(
        iconPainter,
        null,
        iconModifier.size(style.iconSize),
        iconColor
    )
}

@Composable
fun ButtonText(
    label: String?,
    enabled: Boolean,
    selected: Boolean,
    style: ButtonStyle,
    textModifier: Modifier
) {
    // Callers only pass a non-null label, so the text is shown as given.
    val displayText: String = if (label == null) {
        (label as String).uppercase(Locale.ROOT)
    } else {
        label
    }
    val textColor = ButtonColors.animate(
        ButtonColors.pick(
            style.textColor,
            selected,
            style.textColorPressed
        ), !enabled
    )
    SmaText(
        text = displayText,
        style = style.textStyle,
        modifier = textModifier,
        maxLines = 1,
        color = textColor,
        onTextLayout = {}
    )
}

@Composable
fun Chip(
    style: ButtonStyle,
    modifier: Modifier,
    label: String?,
    painter: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The source is remembered so it survives recomposition. Button emits press interactions into
    // it, and collectIsPressedAsState turns them into isPressed.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    // layoutHeight sets only a minimum height.
    val chipModifier = Modifier.heightIn(style.layoutHeight).then(modifier)
    val shape = RoundedCornerShape(style.cornerRadius)
    // One value is used for all five states (default, pressed, focused, hovered, disabled), so
    // pressing does not change the elevation.
    val elevation = ButtonDefaults.buttonElevation(
        style.elevation,
        style.elevation,
        style.elevation,
        style.elevation,
        style.elevation
    )
    val border = BorderStroke(
        style.strokeWidth,
        ButtonColors.animate(style.strokeColor, !enabled)
    )
    // The container color follows the live pressed state, and the disabled colors are derived from
    // it and from textColor.
    val containerColor = ButtonColors.pick(
        style.backgroundColor,
        isPressed.value,
        style.backgroundColorPressed
    )
    val colors = MaterialButtonColors(
        containerColor,
        style.textColor,
        ButtonColors.disabledColor(containerColor),
        ButtonColors.disabledColor(style.textColor)
    )
    // The side that holds the icon uses its own theme padding.
    val startPadding = if (painter != null && style.iconGravity == Arrangement.Start) {
        LocalThemeDimensions.current.buttonIconSidePadding
    } else {
        LocalThemeDimensions.current.buttonTextSidePadding
    }
    val endPadding = if (painter != null && style.iconGravity == Arrangement.End) {
        LocalThemeDimensions.current.buttonIconSidePadding
    } else {
        LocalThemeDimensions.current.buttonTextSidePadding
    }
    // With the icon at Start, the left padding is buttonIconSidePadding and the right padding is
    // buttonTextSidePadding. Vertical padding comes from the style.
    val contentPadding = PaddingValues(startPadding, style.paddingTop, endPadding, style.paddingBottom)
    Button(
        onClick,
        chipModifier,
        enabled,
        shape,
        colors,
        elevation,
        border,
        contentPadding,
        interactionSource
    ) {
        SmaButton(enabled, isPressed.value, painter, label, style)
    }
}
