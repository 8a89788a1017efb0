package component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.donut.ThemedText
import app.ui.theme.LocalTextStyles

/**
 * A switch with its [label] before it, the whole row toggling it (the
 * energy management screen); [content] is drawn under the row when given.
 */
@Composable
fun LabeledSwitch(
    isChecked: Boolean,
    content: (@Composable () -> Unit)?,
    label: String,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier.fillMaxWidth().toggleable(value = isChecked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedText(text = label, style = LocalTextStyles.current.styleBodyPrimary, modifier = Modifier.weight(1f), enabled = enabled)
        Switch(checked = isChecked, onCheckedChange = null, enabled = enabled)
    }
    content?.invoke()
}
