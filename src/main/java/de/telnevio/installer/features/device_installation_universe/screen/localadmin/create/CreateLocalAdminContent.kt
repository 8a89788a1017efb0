/*
 * Draws the local administrator creation screen from one CreateLocalAdminUiState and sends every
 * input to CreateLocalAdminCallbacks. Typing updates the view model's form state, which comes back
 * as a new state and redraws the fields and the rule list. The keyboard's Done on a password field
 * and the continue button both clear focus first. They then validate the state they were drawn
 * with, so the check sees the same values the screen shows. The top bar's back and close go to the
 * callbacks' navigation.
 */
package de.telnevio.installer.features.device_installation_universe.screen.localadmin.create

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors
import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.common.bottomsheet.entity.SheetState
import de.telnevio.installer.features.device_installation_universe.screen.common.components.password.state.PasswordRuleStatus
import installer.ui.TopAppBar
import xk.CreateLocalAdminUiState

// The screen's parts as CreateLocalAdminScreen calls them.

@Composable
fun CreateLocalAdminTopBarContent(clickListener: CreateLocalAdminCallbacks) = TopAppBar(
    modifier = Modifier.testTag("create_local_admin.top_app_bar"),
    title = stringResource(R.string.local_admin_title),
    onNavigationClick = clickListener::onBackClick,
    onActionClick = clickListener::onCloseClick,
)

/** The user name, the password and its confirmation, and the password rules with their status. */
@Composable
fun CreateLocalAdminContent(focusManager: FocusManager, contentClickListener: CreateLocalAdminCallbacks, state: CreateLocalAdminUiState) {
    // Every field reads from this one snapshot. A change arrives as a new state and recomposes the
    // screen.
    val form = state.contentState
    Column {
        Text(stringResource(R.string.local_admin_description))
        // usernameError is cleared by any edit and set by validateForm when the name is blank. The
        // error text therefore appears only after a failed continue and disappears on the next
        // keystroke.
        OutlinedTextField(
            form.username, contentClickListener::onUsernameChange, Modifier.fillMaxWidth().padding(top = 8.dp).testTag("create_local_admin.username"),
            label = { Text(stringResource(R.string.local_admin_username)) }, isError = form.usernameError, singleLine = true,
            supportingText = if (form.usernameError) { { Text(stringResource(R.string.local_admin_username_error)) } } else null,
        )
        // The password and its confirmation share one field definition. The tag picks both the
        // test tag suffix and the label, so any tag other than "password" gets the confirmation's
        // label. Done clears focus without forcing it, then runs the same check as the continue
        // button.
        listOf(
            Triple("password", form.password, contentClickListener::onPasswordChange),
            Triple("password_confirmation", form.passwordConfirmation, contentClickListener::onPasswordConfirmationChange),
        ).forEach { (tag, value, onChange) ->
            OutlinedTextField(
                value, onChange, Modifier.fillMaxWidth().padding(top = 8.dp).testTag("create_local_admin.$tag"),
                label = { Text(stringResource(if (tag == "password") R.string.local_admin_password else R.string.local_admin_password_confirmation)) },
                visualTransformation = PasswordVisualTransformation(), singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus(false); contentClickListener.validateForm(state) }),
            )
        }
        // passwordRules stays null until the password or its confirmation is edited or a continue
        // is tried, so a fresh form shows no rule list. The six rules are drawn in this fixed
        // order. Only PasswordRuleStatus.Match counts as kept; every other status is shown as
        // broken.
        form.passwordRules?.let { rules ->
            listOf(
                R.string.local_admin_rule_characters to rules.containsOnlyDigitsAndCharacters,
                R.string.local_admin_rule_length to rules.hasMinLength,
                R.string.local_admin_rule_case to rules.containsUpperAndLowerCase,
                R.string.local_admin_rule_special to rules.containsSpecialCharacter,
                R.string.local_admin_rule_digit to rules.containsDigits,
                R.string.local_admin_rule_identical to rules.passwordAndConfirmationAreIdentical,
            ).forEach { (text, status) ->
                val kept = status == PasswordRuleStatus.Match
                // A kept rule gets a check mark in the inherited text color. A broken rule gets a
                // cross in the theme's error color, so the mark and the color always agree.
                Text(
                    (if (kept) "✓ " else "✗ ") + stringResource(text),
                    Modifier.padding(top = 4.dp),
                    color = if (kept) androidx.compose.ui.graphics.Color.Unspecified else LocalAppColors.current.errorContent,
                )
            }
        }
    }
}

/** Continue: checks the form and creates the administrator. */
@Composable
fun ContinueButtonContent(focusManager: FocusManager, clickListener: CreateLocalAdminCallbacks, state: CreateLocalAdminUiState) =
    Button({ focusManager.clearFocus(false); clickListener.validateForm(state) }, Modifier.fillMaxWidth().testTag("create_local_admin.continue_button")) {
        Text(stringResource(R.string.local_admin_continue))
    }

/** The screen's one sheet: creating the administrator failed; retry or cancel. */
@Composable
fun SheetStateContent(clickListener: CreateLocalAdminSheetCallbacks) =
    CreateAdminFailureSheet(SheetState.Failure.Shown, clickListener::onRetryClick, clickListener::onCancelClick)
