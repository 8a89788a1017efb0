/*
 * Draws the parts of a text field: a bordered, filled container, supporting text, a trailing icon
 * button and a trailing unit label. Container, SupportingText and TrailingUnit each read focus
 * from the caller's InteractionSource and pick colors from the same SmaTextFieldColors in a fixed
 * order: disabled, then error, then focused, else unfocused. Container animates its border color,
 * border thickness and fill over 150 ms, while the text parts switch colors at once. Each part
 * sets a test tag under "sma_text_field.".
 */
package app.textfield

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.donut.PainterIcon
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

object TextFieldDecorator {
    val MinHeight = 60.dp

    @Composable
    fun Container(
        enabled: Boolean,
        readOnly: Boolean,
        isError: Boolean,
        focusedIndicatorLineThickness: Dp,
        unfocusedIndicatorLineThickness: Dp,
        shape: Shape,
        colors: SmaTextFieldColors,
        interactionSource: InteractionSource,
    ) {
        // Focus is collected as State, so each focus change recomposes this function and retargets
        // the animations below.
        val isFocused by interactionSource.collectIsFocusedAsState()

        // Order matters: a focused, enabled field in error gets errorIndicatorColor, because
        // isError is checked before isFocused.
        val indicatorColorTarget =
            when {
                !enabled -> colors.disabledIndicatorColor
                isError -> colors.errorIndicatorColor
                isFocused -> colors.focusedIndicatorColor
                else -> colors.unfocusedIndicatorColor
            }

        // Both branches yield a State<Color>, so the delegate works either way; a disabled field
        // jumps straight to its color with no animation.
        val indicatorColor: Color by if (enabled) {
            animateColorAsState(
                targetValue = indicatorColorTarget,
                animationSpec = tween(durationMillis = 150),
                label = "TextField Indicator Color",
            )
        } else {
            rememberUpdatedState(indicatorColorTarget)
        }

        // A disabled field keeps the unfocused thickness.
        val indicatorThickness by if (enabled) {
            // Thickness depends only on focus, not on error, so an unfocused field in error keeps
            // the unfocused thickness.
            animateDpAsState(
                targetValue = if (isFocused) focusedIndicatorLineThickness else unfocusedIndicatorLineThickness,
                animationSpec = tween(durationMillis = 150),
            )
        } else {
            rememberUpdatedState(unfocusedIndicatorLineThickness)
        }

        // A new stroke is built from the current animated color and thickness on every
        // recomposition.
        val borderStroke by rememberUpdatedState(
            BorderStroke(indicatorThickness, SolidColor(indicatorColor))
        )

        // Read-only fields use the disabled container color.
        val containerColorTarget =
            if (!enabled || readOnly) {
                colors.disabledContainerColor
            } else if (isError) {
                // The error fill is only reached for enabled, editable fields, so a read-only
                // field in error gets the disabled fill while its indicator still shows the error
                // color.
                colors.errorContainerColor
            } else if (isFocused) {
                colors.focusedContainerColor
            } else {
                colors.unfocusedContainerColor
            }

        // Unlike the indicator, the fill animates even when the field is disabled.
        val containerColor by animateColorAsState(
            targetValue = containerColorTarget,
            animationSpec = tween(durationMillis = 150),
            label = "TextField Container Color",
        )

        // The Box has no content; it only paints the border and background, both clipped to the
        // same shape.
        Box(
            Modifier
                .border(borderStroke, shape)
                .background(containerColor, shape)
                .testTag("sma_text_field.container")
        )
    }

    /**
     * Supporting text uses the same disabled, error, focused, unfocused order as the indicator,
     * but its color changes without animation.
     */
    @Composable
    fun SupportingText(
        supportingText: String,
        enabled: Boolean,
        isError: Boolean,
        colors: SmaTextFieldColors,
        interactionSource: InteractionSource,
    ) {
        val isFocused by interactionSource.collectIsFocusedAsState()

        val subtextColor by rememberUpdatedState(
            when {
                !enabled -> colors.disabledSupportingTextColor
                isError -> colors.errorSupportingTextColor
                isFocused -> colors.focusedSupportingTextColor
                else -> colors.unfocusedSupportingTextColor
            }
        )

        SmaText(
            text = supportingText,
            style = AppTheme.shapes.styleTitleWithIcon,
            modifier = Modifier.testTag("sma_text_field.supporting_text"),
            color = subtextColor,
        )
    }

    /**
     * The button is enabled only if enabled is true and onClick is non-null; the empty lambda just
     * fills IconButton's non-null click parameter. The tint is applied as given in every state.
     */
    @Composable
    fun TrailingIconButton(
        painter: Painter,
        tint: Color,
        enabled: Boolean,
        onClick: (() -> Unit)?,
    ) {
        IconButton(
            modifier = Modifier
                .padding(end = AppTheme.dimensions.extraExtraLargeSpacing)
                .testTag("sma_text_field.trailing_icon_button"),
            enabled = enabled && onClick != null,
            onClick = onClick ?: {}
        ) {
            // The icon's size comes from the theme's largePadding dimension, not from the painter.
            PainterIcon(
                modifier = Modifier
                    .size(AppTheme.dimensions.largePadding)
                    .testTag("sma_text_field.trailing_icon"),
                painter = painter,
                tint = tint
            )
        }
    }

    /**
     * Chooses the unit label's color from the trailing unit colors with the same state order as
     * the other parts, without animation.
     */
    @Composable
    fun TrailingUnit(
        unit: String,
        enabled: Boolean,
        isError: Boolean,
        colors: SmaTextFieldColors,
        interactionSource: InteractionSource,
    ) {
        val isFocused by interactionSource.collectIsFocusedAsState()

        val trailingTextColor by rememberUpdatedState(
            when {
                !enabled -> colors.disabledTrailingUnitColor
                isError -> colors.errorTrailingUnitColor
                isFocused -> colors.focusedTrailingUnitColor
                else -> colors.unfocusedTrailingUnitColor
            }
        )

        // The label is inset from the end by the theme's cornerRadius value.
        SmaText(
            text = unit,
            style = AppTheme.shapes.styleTitlePrimary,
            modifier = Modifier
                .padding(end = AppTheme.dimensions.cornerRadius)
                .testTag("sma_text_field.trailing_unit"),
            color = trailingTextColor,
        )
    }
}
