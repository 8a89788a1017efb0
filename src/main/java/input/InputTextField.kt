/*
 * Wraps a single-line outlined text field whose text and changes belong to the caller. The only
 * state it keeps itself is whether a password is shown, which the trailing button flips and the
 * visual transformation reads.
 */
package input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A text field with [alternativeHintText] as its label, an error state with [errorText] under it
 * and, for passwords ([isPasswordToggleVisible]), hidden text with a show/hide toggle.
 */
@Composable
fun InputTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    alternativeHintText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isPasswordToggleVisible: Boolean = false,
    errorText: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // Starts false and is remembered, so it survives recomposition but goes back to hidden once
    // the field leaves the composition and comes back.
    var shown by remember { mutableStateOf(false) }
    // Masking applies only while the toggle is enabled and shown is false; with the toggle off the
    // text is always plain and there is no trailing button. A null label or error text leaves that
    // slot out, and the supporting text shows whenever errorText is non-null, whatever isError is.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        isError = isError,
        label = alternativeHintText?.let { { Text(it) } },
        supportingText = errorText?.let { { Text(it) } },
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = if (isPasswordToggleVisible && !shown) PasswordVisualTransformation() else VisualTransformation.None,
        trailingIcon = if (isPasswordToggleVisible) ({ TextButton(onClick = { shown = !shown }) { Text(if (shown) "Hide" else "Show") } }) else null,
    )
}
