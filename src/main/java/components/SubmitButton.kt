package components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.telnevio.installer.R

/** A screen's apply button (the reactive power core settings' bottom bar). */
@Composable
fun SubmitButton(onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier.fillMaxWidth()) { Text(stringResource(R.string.config_continue)) }
}
