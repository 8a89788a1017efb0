/*
 * Renders the login body as a title, a username field and a password field, all driven by the
 * given ConnectionBodyState.Login. The form holds no state of its own: each keystroke goes out
 * through onChangeUsername or onChangePassword, and the new values come back in on recomposition.
 * A failed login status puts both fields into error style and shows the wrong-credentials text
 * under the password. Pressing Done on the password keyboard clears focus and then triggers the
 * login.
 */
package connection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

import de.telnevio.installer.R
import de.telnevio.installer.features.device_installation_universe.screen.connection.overview.uistate.body.ConnectionBodyState

import focus.FocusValidator
import input.InputTextField
import strings.StringUtils2
import app.donut.ThemedText as AppText
import app.ui.theme.LocalSpacing
import app.ui.theme.LocalTypography

/**
 * Focus callbacks pass the state from the composition that built the modifier, so the caller gets
 * the credentials and status of that render.
 */
@Composable
fun LoginForm(
    state: ConnectionBodyState.Login,
    onChangeUsername: (String) -> Unit,
    onChangePassword: (String) -> Unit,
    onLoginClick: () -> Unit,
    onLoginInputFocusChanged: (Boolean, ConnectionBodyState.Login) -> Unit,
) {
    // Read once per composition so the Done action below can drop focus from the password field.
    val focusManager = LocalFocusManager.current
    // String resources are referenced by their numeric ids.
    val passwordError = if (state.status == ConnectionBodyState.Login.LoginStatus.Failed) stringResource(R.string.login_form_wrong_credentials) else null

    Column(modifier = Modifier.fillMaxSize()) {
        AppText(
            text = stringResource(R.string.login_form_title),
            style = LocalTypography.current.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalSpacing.current.titleTopSpacing, bottom = LocalSpacing.current.titleBottomSpacing)
                .testTag("login_form.title")
        )
        // Username edits pass through StringUtils2.trim before reaching the caller, while the
        // password is forwarded untouched. With no keyboard actions set, Next relies on Compose's
        // default move of focus to the password field.
        InputTextField(
            value = state.credentials.username,
            onValueChange = { onChangeUsername(StringUtils2.trim(it).toString()) },
            modifier = Modifier
                .onFocusChanged { onLoginInputFocusChanged(FocusValidator.check(it), state) }
                .testTag("login_form.username_text_field"),
            isError = passwordError != null,
            alternativeHintText = stringResource(R.string.login_form_username_hint),
            keyboardOptions = KeyboardOptions(
                imeAction = ImeAction.Next
            )
        )
        // Only this field shows errorText, though both fields share the isError flag. Done clears
        // focus and then calls onLoginClick.
        InputTextField(
            value = state.credentials.password,
            onValueChange = onChangePassword,
            modifier = Modifier
                .padding(vertical = LocalSpacing.current.fieldSpacing)
                .onFocusChanged { onLoginInputFocusChanged(FocusValidator.check(it), state) }
                .testTag("login_form.password_text_field"),
            isError = passwordError != null,
            isPasswordToggleVisible = true,
            errorText = passwordError,
            alternativeHintText = stringResource(R.string.login_form_password_hint),
            keyboardOptions = KeyboardOptions(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus(force = false)
                onLoginClick()
            })
        )
    }
}
