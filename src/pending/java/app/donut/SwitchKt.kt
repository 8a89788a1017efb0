/*
 * Draws a custom toggle switch on a Canvas and can wrap it with a text title. Switch animates the
 * track colour across the four checked and enabled combinations and slides the thumb between the
 * two ends of the track. LabeledSwitch picks a default track colour and shares one interaction
 * source with Switch, so a tap anywhere on the row toggles it. Neither composable keeps the
 * checked state: each tap calls onCheckedChange with the negated value, and the caller must pass
 * the new state back in.
 */
package app.donut

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalTextStyles
import colors.disabledColor

@Composable
fun Switch(
    checked: Boolean,
    enabled: Boolean,
    checkedTrackColor: Color,
    interactionSource: MutableInteractionSource,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    val trackEnabledColor = LocalAppColors.current.getInactive()
    // The track colour for checked but disabled comes from the caller's checked colour, not from
    // the theme.
    val trackCheckedDisabledColor = disabledColor(checkedTrackColor)
    val trackDisabledColor = LocalAppColors.current.getDisabled()
    val thumbCheckedColor = LocalAppColors.current.getOnPrimary()
    val thumbUncheckedColor = LocalAppColors.current.getOnPrimary()
    // For example, checked=true with enabled=false selects trackCheckedDisabledColor. A change to
    // either flag animates to the new colour rather than jumping.
    val trackColor by animateColorAsState(
        targetValue = if (checked && enabled) checkedTrackColor
            else if (checked && !enabled) trackCheckedDisabledColor
            else if (!checked && enabled) trackEnabledColor
            else trackDisabledColor,
        label = "SwitchTrackColor",
    )
    val trackHeight = LocalDimensions.current.getLargePadding()
    val width = dimensionResource(id = R.dimen.sma_ripple_radius)
    val thumbPadding = LocalDimensions.current.getSmallPadding()
    val halfHeight = trackHeight / 2
    // The radius leaves thumbPadding between the thumb and the track's top and bottom edges. With
    // track height h and padding p, the radius is h/2 - p.
    val thumbRadius = halfHeight - thumbPadding
    // Thumb centre in px: at the right end when checked, at the left end otherwise
    val thumbTarget = if (checked) {
        // The right-end centre sits thumbRadius + thumbPadding in from the full width, mirroring
        // the left-end centre, so the thumb keeps the same gap at either end.
        with(LocalDensity.current) { (width - thumbRadius - thumbPadding).toPx() }
    } else {
        with(LocalDensity.current) { (thumbPadding + thumbRadius).toPx() }
    }
    // The x value is animated in pixels and read inside onDraw, so a change to checked slides the
    // thumb between the two targets.
    val thumb by animateFloatAsState(targetValue = thumbTarget, label = "SwitchPosition")
    // Size and click handling are applied before the caller's modifier is appended. The ripple is
    // unbounded and tinted with the checked track colour.
    Canvas(
        modifier = Modifier.size(width, trackHeight)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false, color = checkedTrackColor),
                enabled = enabled,
                onClick = { onCheckedChange(!checked) },
            )
            .then(modifier)
            .testTag("sma_switch.button"),
        onDraw = {
            drawRoundRect(
                color = trackColor,
                cornerRadius = CornerRadius(halfHeight.toPx()),
            )
            drawCircle(
                color = if (checked) thumbCheckedColor else thumbUncheckedColor,
                radius = thumbRadius.toPx(),
                center = Offset(thumb, size.height / 2),
            )
        },
    )
}

/**
 * Switch with an optional title placed before or after it.
 */
@Composable
fun LabeledSwitch(
    checked: Boolean,
    modifier: Modifier = Modifier,
    title: String?,
    titleAlignment: Alignment.Horizontal = Alignment.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    enabled: Boolean = true,
    checkedTrackColor: Color = Color.Unspecified,
    fillTitle: Boolean = false,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The row and the inner Switch use the same interaction source. The row's click has no
    // indication of its own, so only the switch's ripple is shown.
    val interactionSource = remember { MutableInteractionSource() }
    // Color.Unspecified stands for "use the theme's primary colour" for the checked track.
    val trackColor = if (checkedTrackColor != Color.Unspecified) checkedTrackColor else LocalAppColors.current.getPrimary()
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = { onCheckedChange(!checked) },
            )
            .then(modifier),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = verticalAlignment) {
            // A title is shown only for Start or End alignment. Any other horizontal alignment
            // shows the switch by itself.
            if (title != null && titleAlignment == Alignment.Start) {
                // Weight 1 gives the title the remaining width. When fillTitle is false, the title
                // may be narrower than that space.
                val leadingModifier = Modifier.weight(1f, fillTitle).testTag("sma_switch.leading_title")
                LocalTextStyles.current.getTitle()
                InfoText(
                    text = title,
                    style = LocalTextStyles.current.getBody(),
                    modifier = leadingModifier,
                )
                Spacer(Modifier.width(LocalDimensions.current.getMediumPadding()))
            }
            // No modifier is passed here, so LabeledSwitch's modifier applies only to the outer
            // Column.
            Switch(
                checked = checked,
                enabled = enabled,
                checkedTrackColor = trackColor,
                interactionSource = interactionSource,
                onCheckedChange = onCheckedChange,
            )
            if (title != null && titleAlignment == Alignment.End) {
                Spacer(Modifier.width(LocalDimensions.current.getMediumPadding()))
                val trailingModifier = Modifier.weight(1f, fillTitle).testTag("sma_switch.trailing_title")
                LocalTextStyles.current.getTitle()
                InfoText(
                    text = title,
                    style = LocalTextStyles.current.getBody(),
                    modifier = trailingModifier,
                )
            }
        }
    }
}
