/*
 * Renders the scrollable password form: intro texts, a password field, a confirmation field and
 * the list of password rules. The form only reads uiState.form and does not hold state of its own.
 * Each edit is forwarded to onPasswordChanged or onPasswordConfirmChanged, and the fields show
 * whatever text comes back in the next uiState. Error messages are derived from form.rules on
 * every recomposition. Pressing Done on the confirmation field clears focus and asks the callbacks
 * to update the error state.
 */
package de.telnevio.installer.features.device_installation_universe.screen.devicemanager.password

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
import password.showPasswordRules as PasswordRuleList
import password.rememberPasswordRules as rememberPasswordRuleItems
import textfield.PasswordTextField
import app.ui.theme.LocalSpacing
import passwordstate.PasswordScreenUiState

@Composable
internal fun PasswordFormContent(
    focusManager: FocusManager,
    contentClickListener: DeviceManagerPasswordCallbacks,
    uiState: PasswordScreenUiState,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls with it rather than framing the viewport.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalSpacing.current.itemSpacing,
                top = LocalSpacing.current.sectionSpacing,
                end = LocalSpacing.current.itemSpacing,
                bottom = LocalSpacing.current.bottomSpacing,
            ),
    ) {
        DeviceManagerPasswordErrorTexts()
        Spacer(modifier = Modifier.height(LocalSpacing.current.sectionSpacing))

        val form = uiState.form
        // Bound references pass each new text straight to the callbacks. A field changes only
        // after the state holder puts the new value into form.
        val onPasswordChange = contentClickListener::onPasswordChanged
        val onPasswordConfirmChange = contentClickListener::onPasswordConfirmChanged

        val passwordHint = stringResource(R.string.password_form_new_password)
        val confirmationHint = stringResource(R.string.password_form_confirm_password)

        // onDone passes the uiState captured in this composition, so updateErrorState sees the
        // form as it was when these actions were built.
        val confirmationKeyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                contentClickListener.updateErrorState(uiState)
            },
        )
        // The password field keeps KeyboardActions.Default, so its Next key relies on Compose's
        // default handling to move focus to the confirmation field.
        val passwordKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Next,
        )
        val confirmationKeyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
        )
        val fieldSpacing = LocalSpacing.current.itemSpacing

        // The password error is shown as soon as any password rule is violated
        val validation = form.rules
        // A single generic message covers all five rules. For example, if only numberRule fails,
        // the same text appears as when every rule fails, and the rule list below shows which one.
        // confirmRule is left out here because it drives the second field.
        val passwordError = if (
            validation.lengthRule.isError ||
            validation.charactersRule.isError ||
            validation.caseRule.isError ||
            validation.specialRule.isError ||
            validation.numberRule.isError
        ) {
            stringResource(R.string.portal_registration_plant_password_rules_broken)
        } else {
            null
        }

        // Returning null, rather than an empty string, is what switches the confirmation field out
        // of its error state.
        val confirmationError = if (validation.confirmRule.isError) {
            stringResource(R.string.password_form_confirm_mismatch)
        } else {
            null
        }

        Column(modifier = Modifier) {
            // isError is derived from whether the error text is non-null, so the error flag and
            // the message cannot disagree.
            PasswordTextField(
                value = form.password,
                onValueChange = onPasswordChange,
                modifier = Modifier
                    .padding(bottom = fieldSpacing)
                    .testTag("password_confirmation_form.password_text_field"),
                isError = passwordError != null,
                singleLine = true,
                placeholder = passwordHint,
                errorText = passwordError,
                keyboardOptions = passwordKeyboardOptions,
                keyboardActions = KeyboardActions.Default,
            )
            // The confirmation field has no bottom padding; the gap below it comes from the
            // groupSpacing Spacer that follows.
            PasswordTextField(
                value = form.confirmation,
                onValueChange = onPasswordConfirmChange,
                modifier = Modifier.testTag("password_confirmation_form.password_confirmation_text_field"),
                isError = confirmationError != null,
                singleLine = true,
                placeholder = confirmationHint,
                errorText = confirmationError,
                keyboardOptions = confirmationKeyboardOptions,
                keyboardActions = confirmationKeyboardActions,
            )
        }

        Spacer(modifier = Modifier.height(LocalSpacing.current.groupSpacing))

        // The rule items are built from the same form.rules as the field errors, so the list and
        // the error texts always reflect one validation result.
        PasswordRuleList(
            title = stringResource(R.string.password_form_rules_title),
            rules = rememberPasswordRuleItems(validation).value,
        )
    }
}
