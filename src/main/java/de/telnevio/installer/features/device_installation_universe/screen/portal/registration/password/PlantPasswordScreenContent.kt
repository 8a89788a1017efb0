/*
 * Lays out the password form in one vertically scrolling column: the failure warning text, a
 * new-password field, a confirmation field and the rules checklist. The errors under each field
 * are derived from the rule states in uiState.state.passwordState. Every edit is forwarded to the
 * click listener, so the view model holds the text. Pressing Done on the confirmation keyboard
 * clears focus and then submits.
 */
package de.telnevio.installer.features.device_installation_universe.screen.portal.registration.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import de.telnevio.installer.R
import password.showPasswordRules as PasswordRules
import password.rememberPasswordRules as rememberPasswordRuleItems
import components.TextInputField as TextFieldDonut
import app.ui.theme.AppTheme
import uistate.ViewModelCallbacks

@Composable
fun PlantPasswordScreenContent(
    uiState: ViewModelCallbacks,
    focusManager: FocusManager,
    clickListener: PlantPasswordClickListener,
) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = AppTheme.dimensions.mediumSpacing,
                top = AppTheme.dimensions.largeSpacing,
                end = AppTheme.dimensions.mediumSpacing,
                bottom = AppTheme.dimensions.hugeSpacing,
            )
    ) {
        PreRegistrationFailedWarningText()
        Spacer(modifier = Modifier.height(AppTheme.dimensions.largeSpacing))

        val state = uiState.state
        val passwordLabel = stringResource(id = R.string.password_form_new_password)
        val passwordConfirmLabel = stringResource(id = R.string.password_form_confirm_password)
        // Keyboard "done" on the confirmation field submits the form
        val keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                clickListener.onSubmitClick(uiState)
            }
        )

        val passwordState = state.passwordState
        // Any one of the five rules in error gives the password field one shared message. For
        // example, if only lengthRule fails, the field still shows the generic rules-broken text
        // rather than a length-specific one.
        val passwordError = if (
            passwordState.charactersRule.isError ||
            passwordState.caseRule.isError ||
            passwordState.numberRule.isError ||
            passwordState.specialRule.isError ||
            passwordState.lengthRule.isError
        ) {
            stringResource(id = R.string.portal_registration_plant_password_rules_broken)
        } else {
            null
        }
        // The confirmation field reflects only confirmRule, so a mismatch shows here even when the
        // password itself breaks no rule.
        val passwordConfirmError = if (passwordState.confirmRule.isError) {
            stringResource(id = R.string.password_form_confirm_mismatch)
        } else {
            null
        }

        Column {
            // isError and supportingText both come from the same nullable string, so the error
            // state and its message always appear together.
            TextFieldDonut(
                value = state.password,
                onValueChange = clickListener::onPasswordChange,
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.mediumSpacing)
                    .testTag("password_confirmation_form.password_text_field"),
                isError = passwordError != null,
                isPassword = true,
                label = passwordLabel,
                supportingText = passwordError,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions.Default,
            )
            TextFieldDonut(
                value = state.passwordConfirm,
                onValueChange = clickListener::onPasswordConfirmChange,
                modifier = Modifier
                    .testTag("password_confirmation_form.password_confirmation_text_field"),
                isError = passwordConfirmError != null,
                isPassword = true,
                label = passwordConfirmLabel,
                supportingText = passwordConfirmError,
                keyboardOptions = KeyboardOptions(
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = keyboardActions,
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.dimensions.largePadding))
        PasswordRules(
            title = stringResource(id = R.string.password_form_rules_title),
            rules = rememberPasswordRuleItems(passwordState).value,
        )
    }
}
