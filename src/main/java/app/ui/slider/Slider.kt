/*
 * Draws a Material 3 slider themed from LocalAppColors and tagged for UI tests, passing value,
 * range, enabled state and callbacks through unchanged. It holds no state of its own: the caller
 * owns value and must store what onValueChange reports, or the thumb will not move.
 */
package app.ui.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider as MaterialSlider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.theme.LocalAppColors

/**
 * Default colors read LocalAppColors.current, so they follow the nearest provided palette; tick
 * colors are inverted against the track so a tick stays visible on either segment. valueRange has
 * no default and must always be given, and the interaction source is remembered so it survives
 * recomposition.
 */
@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    valueRange: ClosedFloatingPointRange<Float>,
    colors: SliderColors = SliderDefaults.colors(
        thumbColor = LocalAppColors.current.primary,
        activeTrackColor = LocalAppColors.current.primary,
        activeTickColor = LocalAppColors.current.track,
        inactiveTrackColor = LocalAppColors.current.track,
        inactiveTickColor = LocalAppColors.current.primary,
        disabledThumbColor = LocalAppColors.current.disabled,
        disabledActiveTrackColor = LocalAppColors.current.disabled,
        disabledActiveTickColor = LocalAppColors.current.disabledTick,
        disabledInactiveTrackColor = LocalAppColors.current.disabledTrack,
        disabledInactiveTickColor = LocalAppColors.current.disabled
    ),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // The test tag is added to every instance, so tests that must tell several sliders apart need
    // another matcher.
    MaterialSlider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.testTag(VIEW_TEST_TAG_SLIDER_PREFIX),
        enabled = enabled,
        valueRange = valueRange,
        colors = colors,
        interactionSource = interactionSource
    )
}

/**
 * Private, so tests have to repeat this literal to find the slider.
 */
private const val VIEW_TEST_TAG_SLIDER_PREFIX = "sma_slider.slider"
