package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppColors

/**
 * A card to choose one of several options (the cluster type screen): its
 * [title] and [description], checked when [isSelected], outlined in the error colour when [isError]
 * (nothing chosen yet); a click calls [onClick] unless [isDisabled].
 */
@Composable
fun SelectionCard(
    title: String,
    modifier: Modifier,
    description: String,
    isDisabled: Boolean,
    isSelected: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAppColors.current
    OutlinedCard(
        modifier = modifier.selectable(isSelected, enabled = !isDisabled, role = Role.RadioButton, onClick = onClick),
        border = BorderStroke(if (isSelected || isError) 2.dp else 1.dp, if (isError) colors.error else colors.primary),
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = isSelected, onClick = null, enabled = !isDisabled)
            Column(Modifier.padding(start = 12.dp)) {
                Text(title)
                Text(description)
            }
        }
    }
}
