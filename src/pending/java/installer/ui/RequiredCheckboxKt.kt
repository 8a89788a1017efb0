/*
 * Shows a labeled checkbox with an error message below it that slides in and out. The caller owns
 * checked and isError. This component only reports toggles through onCheckedChange and derives its
 * look from those two flags. An error tints the unchecked border, and the message shows only while
 * the box is still unchecked.
 */
package installer.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

/**
 * The caller can pass its own interactionSource to watch presses; otherwise one is remembered
 * here. The caller's colors are used as given, except for uncheckedBorderColor, which is always
 * replaced.
 */
@Composable
fun RequiredCheckbox(
    value: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    isError: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    verticalAlignment: Alignment.Vertical = LabeledCheckboxDefaults.verticalAlignment,
    horizontalArrangement: Arrangement.Horizontal = LabeledCheckboxDefaults.horizontalArrangement,
    colors: CheckboxColors = LabeledCheckboxDefaults.colors(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The column stacks the checkbox above the error text, aligned to the start. The caller's
    // modifier applies to the whole group.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // Arguments are passed by position, so if LabeledCheckbox's parameters were reordered,
        // values of matching types would bind to the wrong slots without any error.
        LabeledCheckbox(
            value,
            checked,
            onCheckedChange,
            Modifier.testTag("sma_required_checkbox.checkbox"),
            enabled,
            verticalAlignment,
            horizontalArrangement,
            // The unchecked border signals the error state
            colors.copy(uncheckedBorderColor = if (isError) AppColors.error else AppColors.grey700),
            interactionSource,
        )
        // With isError=true and checked=false the message is shown. Once the user checks the box
        // it fades and shrinks away, even though isError is still true. The vertical expand and
        // shrink animate the column's height instead of letting it jump.
        AnimatedVisibility(
            visible = isError && !checked,
            enter = fadeIn(tween()) + expandVertically(tween()),
            exit = fadeOut(tween()) + shrinkVertically(tween()),
            label = "SmaRequiredCheckbox-ErrorText",
        ) {
            Row {
                // The start padding of doubleBaseSize indents the message from the checkbox edge.
                Text(
                    text = stringResource(R.string.accessibility_legal_check_required),
                    color = AppColors.error,
                    style = AppTypography.bodySmall,
                    modifier = Modifier.padding(start = Dimensions.doubleBaseSize),
                )
            }
        }
    }
}
