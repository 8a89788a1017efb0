/*
 * Holds the shared look of the drop-down field's parts: a 4 dp corner shape, the drop-down arrow
 * painter, a one-line value text, and an outlined text field whose trailing slot puts caller
 * content before an optional icon. Nothing here keeps state; the value, enablement and interaction
 * source all come from the caller.
 */
package installer.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

// Used by DropDownTextField.

/** Marks a composable the coverage report leaves out. */
@Retention(AnnotationRetention.BINARY)
annotation class ExcludeFromJacocoGeneratedReport

/**
 * One shared shape, so every InputField gets the same corners.
 */
object InputFieldDefaults {
    val shape: Shape = RoundedCornerShape(4.dp)
}

object ImageResources {
    /**
     * A composable getter, not a stored value: each read inside a composition goes through
     * rememberVectorPainter for the arrow icon.
     */
    val icon_dropdown: Painter @Composable get() = rememberVectorPainter(Icons.Filled.ArrowDropDown)
}

/** The drop-down's trailing slot: its current value. */
@Composable
fun DropDownInnerText(value: String) = Text(value, maxLines = 1)

/** An outlined text field: its label and placeholder, the trailing icon (painter) after the [trailingIcon] content. */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    label: String?,
    placeholder: String?,
    trailingIconPainter: Painter?,
    interactionSource: MutableInteractionSource,
    trailingIcon: @Composable (() -> Unit)?,
) {
    // The caller's interaction source is passed in, so the field's presses and focus are reported
    // to a source the caller holds.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        trailingIcon = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Either part may be null; with both null the Row is still composed but empty, so
                // the trailing slot is never left out.
                trailingIcon?.invoke()
                trailingIconPainter?.let { Icon(it, contentDescription = null) }
            }
        },
        interactionSource = interactionSource,
        shape = InputFieldDefaults.shape,
    )
}
