/*
 * Draws a text input with a transparent clickable layer stacked over it, so a tap anywhere on the
 * field calls onClick. The field and the layer share one interaction source, so both see the same
 * press events. The caller owns the text: value comes in and edits are reported through
 * onValueChange.
 */
package installer.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag

/**
 * onClick is the only parameter without a default and comes last, so callers can pass it as a
 * trailing lambda. The default trailingIcon is built from the same value, so it follows the text.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
fun DropDownTextField(
    value: String,
    modifier: Modifier,
    onValueChange: (String) -> Unit = {},
    label: String? = null,
    painter: Painter? = ImageResources.icon_dropdown,
    enabled: Boolean = true,
    trailingIcon: @Composable (() -> Unit)? = { DropDownInnerText(value) },
    onClick: () -> Unit
) {
    // remember keeps one source across recompositions. A new instance on each pass would split
    // press events between the field and the layer.
    val interactionSource = remember { MutableInteractionSource() }
    // Box draws its children in order, so the second child sits on top and gets pointer input
    // first. matchParentSize sizes that layer to the Box as measured by the field, so the layer
    // covers exactly the field.
    Box(modifier) {
        // enabled goes to both the field and the overlay, so disabling the component also blocks
        // onClick.
        InputField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.testTag("sma_drop_down_text_field.text_field"),
            enabled = enabled,
            readOnly = false,
            label = label,
            placeholder = null,
            trailingIconPainter = painter,
            interactionSource = interactionSource,
            trailingIcon = trailingIcon,
        )
        // Transparent overlay over the whole field that handles the clicks
        Box(
            Modifier
                .matchParentSize()
                .clip(InputFieldDefaults.shape)
                .testTag("sma_drop_down_text_field.trailing_icon")
                .clickable(
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    onClick = onClick,
                )
        )
    }
}
