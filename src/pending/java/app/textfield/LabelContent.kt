/*
 * Returns a composable lambda that draws a text field's label as one line of themed text, padded
 * at the top by topPadding and tagged for tests. The style is read from the State inside the
 * lambda, so updating that State restyles the label on the next recomposition without rebuilding
 * the lambda. The color is picked from SmaTextFieldColors by enabled, error and focus state.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.donut.ThemedText as SmaText

/** Builds the label slot of a text field. */
internal fun LabelContent(
    topPadding: Dp,
    colors: SmaTextFieldColors,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    label: String,
    state: State<TextStyle>,
): @Composable () -> Unit = {
    val labelModifier = Modifier
        .padding(
            top = topPadding,
        )
        .testTag("sma_text_field.label")
    val style = state.value
    val isFocused by interactionSource.collectIsFocusedAsState()

    val labelColor by rememberUpdatedState(
        if (enabled.not()) {
            // Disabled wins over error, and error wins over focus, matching the container's order.
            colors.disabledLabelColor
        } else if (isError) {
            // Reached only while enabled, so a field that is enabled, in error and focused still
            // gets the error color.
            colors.errorLabelColor
        } else if (isFocused) {
            // Focus comes from collectIsFocusedAsState, so focus changes on the interaction source
            // recompose the label and move it between these colors.
            colors.focusedLabelColor
        } else {
            // Fallback for an enabled field with no error and no focus.
            colors.unfocusedLabelColor
        }
    )
    SmaText(
        text = label,
        style = style,
        modifier = labelModifier,
        color = labelColor,
        maxLines = 1,
    )
}
