package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An e-mail field with [hint]; [errorMessage] shows under it while [hasError] (the owner step). */
@Composable
fun EmailTextField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier,
    hint: String,
    hasError: Boolean,
    errorMessage: String?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
) = SmaTextField(value, onValueChanged, modifier, hint, errorMessage, hasError, keyboardOptions, keyboardActions)
