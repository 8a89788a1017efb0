/*
 * Stacks a plain headline Text above a single-line outlined field in a Column; the given modifier
 * applies only to the field, not to the column or the headline.
 */
package textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An outlined text field with its [headline] above and [supporterText] (a counter or an error)
 * below (the PIC/RID step).
 */
@Composable
fun SmaOutlineTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
    headline: String,
    supporterText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) = Column {
    Text(headline)
    // The supporting slot is passed only when supporterText is not null, so without it the field
    // draws no supporting row; isError still colours the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        isError = isError,
        supportingText = supporterText?.let { { Text(it) } },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
    )
}
