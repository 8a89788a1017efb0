package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.TextInputField

/** A password field (the device manager password form): the tree's [TextInputField], hidden input. */
@Composable
fun PasswordTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    isError: Boolean,
    singleLine: Boolean,
    placeholder: String,
    errorText: String?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = TextInputField(value, onValueChange, modifier, isError, isPassword = true, label = placeholder,
    supportingText = errorText, keyboardOptions = keyboardOptions, keyboardActions = keyboardActions)
