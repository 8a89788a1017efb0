/*
 * Renders the absolute reactive power step as a column with a title, a description stating the
 * allowed percent range, and a number text field bound to PowerFactorAbsolute state. Edits leave
 * through onUpdateAbsQPowerFactorInPercent and focus changes through AbsQFocusAdapter, while the
 * keyboard Done action calls onContinueClick through AbsQKeyboardAdapter. The composable keeps no
 * state of its own: the value, error flag and maximum all come from the state passed in, so the
 * caller must recompose it with new state after each edit.
 */
package app.ui.reactivepower

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.donut.ThemedText as SmaText
import app.powerfactor2.PowerFactorMode
import textfield.SmaTextField
import app.ui.theme.AppTheme

// Title, description and percent input for the absolute reactive power mode.
@Composable
fun AbsQPowerFactorContent(
    state: PowerFactorMode.PowerFactorAbsolute,
    onContinueClick: () -> Unit,
    onUpdateAbsQPowerFactorInPercent: (String) -> Unit,
    onAbsQPowerFactorInPercentFocusChanged: (Boolean) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.testTag("reactive_power_settings.abs_q_content")) {
        SmaText(
            stringResource(R.string.reactive_power_mode_abs_q_title),
            AppTheme.typography.styleLabelPrimary,
            Modifier.testTag("reactive_power_settings.abs_q_title")
        )
        Spacer(Modifier.height(AppTheme.dimensions.titleSpacing))
        val descriptionModifier = Modifier.testTag("reactive_power_settings.abs_q_description")
        // The format string gets 0 as the lower bound and the state's maximum as the upper bound,
        // so with a maximum of 100 the two placeholders read 0 and 100; the maximum is passed as
        // is, while the cos phi screen runs its maximum through NumberFormatter.
        val description = String.format(
            stringResource(R.string.reactive_power_mode_abs_q_description),
            0,
            state.powerFactorInPercentMax
        )
        SmaText(description, AppTheme.typography.styleBodyPrimary, descriptionModifier)
        Spacer(Modifier.height(AppTheme.dimensions.largePadding))
        // Keyed on the callback, so the adapter, and with it the focus modifier, is rebuilt only
        // when a different callback instance is passed.
        val focusAdapter = remember(onAbsQPowerFactorInPercentFocusChanged) {
            AbsQFocusAdapter(onAbsQPowerFactorInPercentFocusChanged)
        }
        val inputModifier = Modifier
            .onFocusChanged(focusAdapter)
            .testTag("reactive_power_settings.abs_q_input_text_field")
        val labelText = stringResource(R.string.reactive_power_mode_abs_q_input_hint)
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        val keyboardAdapter = remember(onContinueClick) { AbsQKeyboardAdapter(onContinueClick) }
        val keyboardActions = KeyboardActions(onDone = keyboardAdapter)
        // The message is built only while the state flags an error, and isError below reads the
        // same flag, so the field's error look and its text appear together.
        val helperText = if (state.showPowerFactorInPercentError) {
            stringResource(R.string.abs_q_power_factor_validation_error_message)
        } else {
            null
        }
        SmaTextField(
            value = state.powerFactorInPercent,
            onValueChange = onUpdateAbsQPowerFactorInPercent,
            modifier = inputModifier,
            isError = state.showPowerFactorInPercentError,
            label = labelText,
            supportingText = helperText,
            suffix = "%",
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
    }
}
