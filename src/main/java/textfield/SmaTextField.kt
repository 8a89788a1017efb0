package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A one-line text field with [label] and [supportingText] (an error), as the system name step shows it. */
@Composable
fun SmaTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String,
    supportingText: String?,
    isError: Boolean,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    suffix: String? = null,
) = OutlinedTextField(
    value = value, onValueChange = onValueChange, modifier = modifier, label = { Text(label) },
    supportingText = supportingText?.let { { Text(it) } }, isError = isError,
    keyboardOptions = keyboardOptions, keyboardActions = keyboardActions, singleLine = true,
    suffix = suffix?.let { { Text(it) } },
)
