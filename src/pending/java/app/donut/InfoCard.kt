/*
 * Draws a full-width selectable card with a title of up to two lines, an optional subtitle of up
 * to five lines and a trailing check icon. A single interaction source feeds both the click
 * handler and the pressed-state tracking, so a press recolors the border instead of showing a
 * ripple. A tap reports the opposite of isSelected to onClick.
 */
package app.donut

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors as LocalPalette
import app.theme.color.pressedColor
import app.theme.color.resolveColor
import app.theme.color.selectedColor

@Composable
fun showInfoCard(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    isSelected: Boolean = true,
    isEnabled: Boolean = true,
    noBorder: Boolean = false,
    onClick: (Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition, since clickable emits presses into it
    // and collectIsPressedAsState reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The callback receives the inverse of isSelected, so a tap toggles the selection; remembered
    // per isSelected and onClick pair.
    val clickAction = remember(isSelected, onClick) { { onClick(!isSelected) } }

    // Clickable comes first in the chain, so the whole card, including its border and padding, is
    // the tap target.
    val cardModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = clickAction
        )
        .fillMaxWidth()
        .background(AppTheme.colors.background, RectangleShape)

    // With noBorder the width falls back to thinBorderWidth rather than zero: noBorder = true
    // gives thinBorderWidth, and false gives borderWidth.
    val borderWidth = AppTheme.dimensions.borderWidth.takeUnless { noBorder } ?: AppTheme.dimensions.thinBorderWidth

    // Outline or primary depending on isSelected, as resolved by selectedColor.
    val activeBorderColor = selectedColor(resolveColor(AppTheme.colors.outline), isSelected, AppTheme.colors.primary)
    // Used instead of activeBorderColor when noBorder is set, so selection no longer changes the
    // border color.
    val fallbackBorderColor = LocalPalette.current.border

    // The border switches to the primary color while the card is pressed.
    val borderColor = pressedColor(
        activeBorderColor.takeUnless { noBorder } ?: fallbackBorderColor,
        isPressed,
        AppTheme.colors.primary
    )

    // The caller's modifier is appended after the border and padding, so it applies inside them.
    Row(
        modifier = cardModifier
            .border(borderWidth, borderColor, RoundedCornerShape(AppTheme.dimensions.cornerRadius))
            .padding(AppTheme.dimensions.contentPadding)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val spacing = AppTheme.dimensions.spacing

        // Weight 1f gives the text column all the width left over after the spacer and icon, which
        // keeps the icon at the end.
        Column(modifier = Modifier.weight(1f)) {
            Row {
                InfoText(
                    text = title,
                    style = AppTheme.typography.title,
                    softWrap = true,
                    maxLines = 2
                )
            }

            // The spacer and subtitle are both skipped when subtitle is null, so a card with only
            // a title has no extra gap.
            if (subtitle != null) {
                Spacer(Modifier.height(spacing))
                InfoText(
                    text = subtitle,
                    style = AppTheme.typography.body,
                    softWrap = true,
                    maxLines = 5,
                    color = AppTheme.colors.secondaryText
                )
            }
        }

        Spacer(Modifier.width(spacing))
        // The tint is primary when isEnabled is true and inactiveIcon otherwise, and isSelected
        // does not affect it.
        PainterIcon(
            painter = AppTheme.icons.check,
            tint = AppTheme.colors.primary.takeIf { isEnabled } ?: AppTheme.colors.inactiveIcon
        )
    }
}
