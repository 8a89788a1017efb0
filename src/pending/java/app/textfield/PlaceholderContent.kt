/*
 * Returns a composable lambda that draws a text field's placeholder as one line of themed text,
 * tagged for tests. Unlike the label, it has no padding and a fixed style, AppTheme's
 * styleTitlePrimary, read at composition. Only its color varies, chosen from enabled, error and
 * focus state in the same order.
 */
package app.textfield

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.donut.ThemedText as SmaText
import app.ui.theme.AppTheme

/** Builds the placeholder slot of a text field. */
internal fun PlaceholderContent(
    colors: SmaTextFieldColors,
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    placeholder: String,
): @Composable () -> Unit = {
    val placeholderModifier = Modifier
        .testTag("sma_text_field.placeholder")
    val style = AppTheme.shapes.styleTitlePrimary
    val isFocused by interactionSource.collectIsFocusedAsState()

    val placeholderColor by rememberUpdatedState(
        if (enabled.not()) {
            // Disabled wins over error, and error wins over focus, matching the container's order.
            colors.disabledPlaceholderColor
        } else if (isError) {
            // The error color applies only to an enabled field, whatever its focus.
            colors.errorPlaceholderColor
        } else if (isFocused) {
            // isFocused is collected from the interaction source, so focus changes recompose this
            // slot and swap the color.
            colors.focusedPlaceholderColor
        } else {
            // Enabled, not in error and not focused.
            colors.unfocusedPlaceholderColor
        }
    )
    SmaText(
        text = placeholder,
        style = style,
        modifier = placeholderModifier,
        color = placeholderColor,
        maxLines = 1,
    )
}
