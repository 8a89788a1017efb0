/*
 * Renders the constant cos phi step: a title, a description and a decimal text field for the power
 * factor, then an excitation title above a radio group. The field's value and error flag come from
 * PowerFactorConstant state, while edits, focus changes and excitation choices leave through the
 * callbacks, and the keyboard Done action calls onContinueClick. The same minimum and maximum fill
 * both the description and the error message, so the range shown in both places matches.
 */
package app.ui.reactivepower

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.ui.NumberFormatter
import radio.SmaRadioGroup
import app.ui.theme.AppTheme
import de.telnevio.apps.android.digitaltwin.entity.gms.reactivepower.power_factor_constant_mode.TorriLorFactorConstantModeExcitation

// Power factor input and excitation selection for the constant cos phi mode.
@Composable
fun ConstCosPhiContent(
    state: PowerFactorMode.PowerFactorConstant,
    onContinueClick: () -> Unit,
    onUpdatePowerFactor: (String) -> Unit,
    onUpdateExcitation: (TorriLorFactorConstantModeExcitation) -> Unit,
    onConstCosPhiPowerFactorFocusChanged: (Boolean) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier.testTag("reactive_power_settings.const_cos_phi_content")) {
        SmaText(
            stringResource(R.string.reactive_power_mode_constant_cos_phi_title),
            AppTheme.typography.styleLabelPrimary,
            Modifier.testTag("reactive_power_settings.const_cos_phi_title")
        )
        Spacer(Modifier.height(AppTheme.dimensions.titleSpacing))
        val descriptionModifier = Modifier.testTag("reactive_power_settings.const_cos_phi_description")
        val powerFactorMin = state.powerFactorMin
        val powerFactorMax = state.powerFactorMax
        // The minimum goes into the format string as is, while the maximum passes through
        // NumberFormatter.format first, so the string's placeholders must accept those two types.
        val description = String.format(
            stringResource(R.string.reactive_power_mode_constant_cos_phi_description),
            powerFactorMin,
            NumberFormatter.format(powerFactorMax)
        )
        SmaText(description, AppTheme.typography.styleBodyPrimary, descriptionModifier)
        Spacer(Modifier.height(AppTheme.dimensions.largePadding))
        // Remembered per callback instance, so recomposing with the same lambda keeps the same
        // adapter object in the focus modifier.
        val focusAdapter = remember(onConstCosPhiPowerFactorFocusChanged) {
            ConstCosPhiFocusAdapter(onConstCosPhiPowerFactorFocusChanged)
        }
        val inputModifier = Modifier
            .onFocusChanged(focusAdapter)
            .testTag("reactive_power_settings.const_cos_phi_input_text_field")
        val labelText = stringResource(R.string.reactive_power_mode_constant_cos_phi_input_hint)
        // Decimal keyboard here, whereas the absolute mode field uses KeyboardType.Number.
        val keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        val keyboardAdapter = remember(onContinueClick) { ConstCosPhiKeyboardAdapter(onContinueClick) }
        val keyboardActions = KeyboardActions(onDone = keyboardAdapter)
        // Built only while the state reports an error, using the same two bounds as the
        // description; otherwise null is passed as supportingText.
        val helperText = if (state.showPowerFactorError) {
            String.format(
                stringResource(R.string.err_msg_cos_phi_validation),
                powerFactorMin,
                NumberFormatter.format(powerFactorMax)
            )
        } else {
            null
        }
        SmaTextField(
            value = state.powerFactor,
            onValueChange = onUpdatePowerFactor,
            modifier = inputModifier,
            isError = state.showPowerFactorError,
            label = labelText,
            supportingText = helperText,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions
        )
        Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
        SmaText(
            stringResource(R.string.reactive_power_mode_constant_cos_phi_excitation_title),
            AppTheme.typography.styleLabelPrimary,
            Modifier.testTag("reactive_power_settings.const_cos_phi_excitation_title")
        )
        // The gap is the large padding reduced by the extra small spacing.
        Spacer(Modifier.height(AppTheme.dimensions.largePadding - AppTheme.dimensions.extraSmallSpacing))
        // ExcitationRadioGroup emits the items inside SmaRadioGroup's content lambda, and which
        // item is selected is decided by state.excitation rather than by the group.
        SmaRadioGroup(Modifier.fillMaxWidth()) {
            ExcitationRadioGroup(state, onUpdateExcitation)
        }
    }
}
