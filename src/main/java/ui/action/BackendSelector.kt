@file:JvmName("BackendSelectorKt")
@file:Suppress("UNCHECKED_CAST")

package ui.action

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.telnevio.apps.android.api.SMABackend

/**
 * The sign-in screen's backend selection: a button that opens [BackendOptionsDialog]; the backend
 * picked there goes to [onChangeBackend].
 */
@Composable
fun BackendSelector(modifier: Modifier, onChangeBackend: (SMABackend) -> Unit) {
    val dialogShown: MutableState<Boolean> = remember { mutableStateOf(false) }
    TextButton(onClick = SetTrueAction(dialogShown) as () -> Unit, modifier = modifier.testTag("backend_selector")) {
        Text(text = "Backend")
    }
    if (dialogShown.value) {
        BackendOptionsDialog(onChangeBackend, SetFalseAction(dialogShown) as () -> Unit)
    }
}

/**
 * The backends to choose from (verification, production, mock); a choice goes to [onSelect], then
 * [onClick] closes the dialog, as does dismissing it.
 */
@Composable
fun BackendOptionsDialog(onSelect: (SMABackend) -> Unit, onClick: () -> Unit) {
    val options = listOf(
        SMABackend.VER.label to SelectVerAction(onSelect) as () -> Unit,
        SMABackend.PROD.label to SelectProdAction(onSelect) as () -> Unit,
        SMABackend.MOCK().label to SelectMockAction(onSelect) as () -> Unit,
    )
    AlertDialog(
        onDismissRequest = onClick,
        confirmButton = {},
        title = { Text(text = "Switch backend") },
        text = {
            Column {
                options.forEach { (label, select) ->
                    TextButton(onClick = { select(); onClick() }, modifier = Modifier.testTag("backend_$label")) {
                        Text(text = label)
                    }
                }
            }
        },
    )
}
