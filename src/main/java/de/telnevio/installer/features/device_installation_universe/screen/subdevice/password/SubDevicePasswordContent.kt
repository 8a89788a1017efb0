/*
 * Lays out the password screen body inside the caller's ColumnScope as a scrolling, padded column
 * with a header, an optional info box, two password fields and the rule list. Every shown value
 * comes from uiState.contentState.passwordInfo; edits go back through actions, which update the
 * view model state that produces the next uiState. Error texts are derived here: the password
 * field uses passwordErrorText, and the confirmation field shows a mismatch text only when the
 * confirm rule is violated. Pressing Done on the confirmation field clears focus and calls
 * validateForm with the uiState of this composition.
 */
package de.telnevio.installer.features.device_installation_universe.screen.subdevice.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import components.TextInputField
import de.telnevio.installer.R
import infobox.InfoBox
import passwordform.passwordErrorText
import password.showPasswordRules as PasswordRules
import password.rememberPasswordRules
import app.ui.theme.LocalDimensions
import app.ui.theme.LocalIcons
import subdevice.password.SubDevicePasswordUiState

@Composable
internal fun ColumnScope.SubDevicePasswordContent(
    focusManager: FocusManager,
    actions: SubDevicePasswordActions,
    uiState: SubDevicePasswordUiState,
) {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(
                start = LocalDimensions.current.horizontalPadding,
                end = LocalDimensions.current.horizontalPadding,
                top = LocalDimensions.current.verticalPadding,
                bottom = LocalDimensions.current.bottomPadding,
            ),
    ) {
        SubDevicePasswordHeader()
        // Without the info box the header is followed directly by the verticalPadding spacer.
        if (uiState.contentState.showShmInfoBox) {
            Spacer(modifier = Modifier.height(LocalDimensions.current.itemSpacing))
            InfoBox(
                LocalIcons.current.info,
                stringResource(R.string.subdevice_password_shm_info_title),
                stringResource(R.string.subdevice_password_shm_info_text),
            )
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.verticalPadding))
        val info = uiState.contentState.passwordInfo
        val labelNewPassword = stringResource(R.string.password_form_new_password)
        val labelConfirmPassword = stringResource(R.string.password_form_confirm_password)
        // A null error means no error; isError below is derived from that nullness, so the error
        // look and the supporting text stay in step.
        val passwordError = passwordErrorText(uiState)
        // The mismatch text depends only on confirmRule; other rule failures appear through
        // passwordErrorText and the rule list.
        val passwordConfirmError = if (info.passwordState.confirmRule.isViolated()) {
            stringResource(R.string.password_form_confirm_mismatch)
        } else {
            null
        }
        Column {
            // The bottom padding reuses horizontalPadding as the gap between the two fields; the
            // test tags are the selectors UI tests use to find each field.
            TextInputField(
                value = info.password,
                onValueChange = actions::onPasswordChange,
                modifier = Modifier
                    .padding(bottom = LocalDimensions.current.horizontalPadding)
                    .testTag("password_confirmation_form.password_text_field"),
                isError = passwordError != null,
                isPassword = true,
                label = labelNewPassword,
                supportingText = passwordError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions.Default,
            )
            // ImeAction.Done plus the onDone handler makes the keyboard action on this field the
            // path into validateForm.
            TextInputField(
                value = info.passwordConfirm,
                onValueChange = actions::onPasswordConfirmChange,
                modifier = Modifier.testTag("password_confirmation_form.password_confirmation_text_field"),
                isError = passwordConfirmError != null,
                isPassword = true,
                label = labelConfirmPassword,
                supportingText = passwordConfirmError,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                        actions.validateForm(uiState)
                    },
                ),
            )
        }
        Spacer(modifier = Modifier.height(LocalDimensions.current.itemSpacing))
        // rememberPasswordRules derives the displayed rule list from the current passwordState,
        // and value reads that list.
        PasswordRules(
            stringResource(R.string.password_form_rules_title),
            rememberPasswordRules(info.passwordState).value,
        )
    }
}
