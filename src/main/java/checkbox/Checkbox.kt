package checkbox

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.material3.Checkbox as M3Checkbox

/** A check box with its [text]; written from its callers (the system name step's choices). */
@Composable
fun Checkbox(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
    Row(verticalAlignment = Alignment.CenterVertically) { M3Checkbox(checked, onCheckedChange); Text(text) }
