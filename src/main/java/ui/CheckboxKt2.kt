/*
 * Draws a checkbox inside a clickable row, optionally followed by a text label. SmaCheckBox turns
 * a nullable string into a label lambda built with CheckboxDefaults.Label and forwards every other
 * argument to SmaCheckBoxRow, which owns the layout. The row and the inner Checkbox share one
 * interaction source and one onCheckedChange callback, so a tap on the row and a tap on the box
 * both report the flipped value. The checked state is not stored here. The caller must pass the
 * new value back through checked before the box changes.
 */
package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme

/**
 * Sma Checkbox - a checkbox with an optional text label next to it.
 *
 * When [label] is null, only the checkbox is shown.
 */
@Composable
fun SmaCheckBox(
    label: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    verticalAlignment: Alignment.Vertical = CheckboxDefaults.verticalAlignment,
    horizontalArrangement: Arrangement.Horizontal = CheckboxDefaults.horizontalArrangement,
    colors: CheckboxColors = CheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The label is given the same enabled flag as the box, so its text color follows the disabled
    // state.
    SmaCheckBoxRow(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        verticalAlignment = verticalAlignment,
        horizontalArrangement = horizontalArrangement,
        colors = colors,
        interactionSource = interactionSource,
        label = if (label != null) {
            { CheckboxDefaults.Label(text = label, enabled = enabled) }
        } else {
            // With a null label no lambda is passed, so the row also leaves out the spacer.
            null
        }
    )
}

/**
 * Row with a checkbox followed by optional [label] content.
 * The whole row toggles the checked state when clicked.
 */
@Composable
fun SmaCheckBoxRow(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    verticalAlignment: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    colors: CheckboxColors,
    interactionSource: MutableInteractionSource,
    label: (@Composable () -> Unit)?,
) {
    // The clickable modifier comes before the caller's modifier, so any padding or size the caller
    // sets lies inside the click area. Indication is null, so the row draws no ripple of its own.
    // With enabled false the row ignores clicks. A row click sends !checked, so if checked is
    // false the callback receives true.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Checkbox,
                onClick = { onCheckedChange(!checked) }
            )
            .then(modifier),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // The row handles the touch target, so the checkbox itself is not enlarged
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            // The box gets the row's interaction source, so presses on the row and on the box are
            // reported through the same source.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                enabled = enabled,
                colors = colors,
                interactionSource = interactionSource
            )
        }

        // The spacer is added only when a label follows, so a checkbox with no label has no
        // trailing gap.
        if (label != null) {
            Spacer(Modifier.width(AppTheme.dimensions.spacingSmall))
        }

        // A null label draws nothing after the box.
        label?.invoke()
    }
}
